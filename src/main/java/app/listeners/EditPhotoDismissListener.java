package app.listeners;

import android.content.DialogInterface;

import com.happybirthday.frame.EditPhotoActivity;

/**
 * Dialog button handler that closes the dialog without further action.
 */
public class EditPhotoDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        boolean b = EditPhotoActivity.isEditingText;
        dialog.dismiss();
    }
}
