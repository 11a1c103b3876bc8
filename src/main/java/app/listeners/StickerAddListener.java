/*
 * Loads the sticker image at a fixed index from the app's assets and adds it to the editor's
 * StickerView. If the view is not yet attached to a window, the add is posted to run later.
 */
package app.listeners;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;

import com.happybirthday.frame.EditPhotoActivity;
import com.happybirthday.frame.util.StickerView;

import java.io.IOException;

import androidx.core.view.ViewCompat;

public class StickerAddListener implements View.OnClickListener {
    public final int index;
    public final EditPhotoActivity activity;

    public StickerAddListener(EditPhotoActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        try {
            // The stream is opened from stickerFiles at this index and kept on the activity until
            // it is decoded.
            activity.stickerStream = activity.assetManager.open(activity.stickerFiles.get(index));
            final StickerView stickerView = activity.stickerView;
            stickers.ImageSticker sticker = new stickers.ImageSticker(
                    new BitmapDrawable(
                            activity.getResources(),
                            BitmapFactory.decodeStream(
                                    activity.stickerStream
                            )
                    )
            );
            // The stream is closed only after the bitmap has been fully decoded from it.
            activity.stickerStream.close();
            Log.e("Sticker", "addSticker");
            // Add right away once the view is attached, otherwise defer until it is
            if (ViewCompat.isAttachedToWindow(stickerView)) {
                stickerView.addStickerImmediately(sticker, 1);

                return;
            }
            stickerView.post(new stickers.AddStickerTask(stickerView, sticker));

        } catch (IOException e) {
            // On an IOException the error is logged and no sticker is added.
            Log.e("Error", e.getMessage() + "-");
        }
    }
}
