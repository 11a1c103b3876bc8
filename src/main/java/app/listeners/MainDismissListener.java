package app.listeners;

import android.content.DialogInterface;

import com.happybirthday.frame.MainActivity;

import java.io.File;

/**
 * Dialog button handler that closes the dialog without further action.
 */
public class MainDismissListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File file = MainActivity.saveFolder;
        dialog.dismiss();
    }
}
