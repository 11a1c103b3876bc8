/*
 * Click handler that asks MainActivity to open its picker in "gallery" mode.
 */
package app.listeners;

import android.view.View;

import com.happybirthday.frame.MainActivity;

public class GalleryClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public GalleryClickListener(MainActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {
        activity.openPicker("gallery");
    }
}
