/*
 * Ends the app when the exit dialog's button is pressed by terminating the process with
 * System.exit(0).
 */
package app.listeners;

import android.content.DialogInterface;

import com.happybirthday.frame.MainActivity;

public class ExitDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public ExitDialogListener(MainActivity activity) {this.activity = activity;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
        activity.finishAffinity();
    }
}
