/*
 * Starts the system camera for a photo from the add-photo dialog, then closes that dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.happybirthday.frame.EditPhotoActivity;

public class CameraOptionListener implements View.OnClickListener {
    public final EditPhotoActivity activity;
    public final Dialog dialog;

    public CameraOptionListener(EditPhotoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        // Request code 200 marks the camera result when it returns to EditPhotoActivity.
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 200);
        dialog.dismiss();
    }
}
