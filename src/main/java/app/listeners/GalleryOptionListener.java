/*
 * Starts the system image picker from the add-photo dialog, then closes that dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.happybirthday.frame.EditPhotoActivity;

public class GalleryOptionListener implements View.OnClickListener {
    public final EditPhotoActivity activity;
    public final Dialog dialog;

    public GalleryOptionListener(EditPhotoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Request code 100 marks the gallery result, separate from 200 for the camera.
        activity.startActivityForResult(intent, 100);
        dialog.dismiss();
    }
}
