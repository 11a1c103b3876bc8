/*
 * Click handler that asks MainActivity to open its picker in "file" mode.
 */
package app.listeners;

import android.view.View;

import com.happybirthday.frame.MainActivity;

public class FileClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public FileClickListener(MainActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {
        activity.openPicker("file");
    }
}
