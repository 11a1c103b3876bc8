/*
 * Dialog button handler that closes the photo editor by finishing EditPhotoActivity. It ignores
 * which button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.happybirthday.frame.EditPhotoActivity;

public class EditPhotoFinishListener implements DialogInterface.OnClickListener {
    public final EditPhotoActivity activity;

    public EditPhotoFinishListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
