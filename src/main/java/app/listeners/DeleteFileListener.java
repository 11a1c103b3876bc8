/*
 * Deletes the image at activity.imagePath when a dialog button is pressed, then tells the media
 * scanner, shows a toast and leaves the share screen.
 */
package app.listeners;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.happybirthday.frame.ImageShareActivity;

import java.io.File;

public class DeleteFileListener implements DialogInterface.OnClickListener {
    public final ImageShareActivity activity;

    public DeleteFileListener(ImageShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File file = new File(activity.imagePath);
        // If the file is missing or delete() fails, nothing happens: no toast, and the screen
        // stays open.
        if (file.exists() && file.delete()) {
            // Rescanning the deleted path lets the media store drop its entry for the file.
            MediaScannerConnection.scanFile(activity, new String[]{activity.imagePath}, null, null);
            Toast.makeText(activity, "Delete Successful", Toast.LENGTH_SHORT).show();
            activity.onBackPressed();
        }
    }
}
