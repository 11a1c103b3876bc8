package app.listeners;

import android.content.DialogInterface;

import com.happybirthday.frame.MainActivity;

import java.io.File;

public class MainCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        File file = MainActivity.saveFolder;
        // cancel() rather than dismiss() also runs any cancel listener set on the dialog.
        dialog.cancel();
    }
}
