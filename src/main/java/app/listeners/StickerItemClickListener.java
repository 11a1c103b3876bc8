/*
 * Makes a text sticker the current one when it is tapped. It stores the sticker in a static field
 * on EditPhotoActivity, brings it to the front and clears any image-sticker selection.
 */
package app.listeners;

import android.view.View;

import com.happybirthday.frame.EditPhotoActivity;
import com.happybirthday.frame.util.StickerView;

public class StickerItemClickListener implements View.OnClickListener {
    public final EditPhotoActivity activity;
    public final EditPhotoActivity.StickerTextInfo holder;

    public StickerItemClickListener(EditPhotoActivity.StickerTextInfo holder, EditPhotoActivity activity) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The static field is what TextEditClickListener reads to fill the edit screen. Tapping a
        // sticker first decides which text gets edited.
        EditPhotoActivity.currentTextSticker = holder;
        EditPhotoActivity.currentTextSticker.bringToFront();
        StickerView stickerView = activity.stickerView;
        // Clearing the StickerView selection keeps an image sticker from staying selected while a
        // text sticker is active.
        stickerView.clearSelection();
        activity.onTextSelected();
    }
}
