package app.listeners;

import android.content.DialogInterface;

import com.happybirthday.frame.MainActivity;

import java.io.File;

/**
 * Dialog handler that ends the app process with status 0 through System.exit.
 */
public class ExitDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public ExitDialogListener(MainActivity activity) {this.activity = activity;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File file = MainActivity.saveFolder;
        System.exit(0);
        activity.finishAffinity();
    }
}
