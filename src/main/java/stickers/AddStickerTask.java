package stickers;

import com.happybirthday.frame.util.StickerView;

/**
 * Adds a sticker, centred, once the sticker view it was posted to is attached.
 */
public class AddStickerTask implements Runnable {
    public final StickerView stickerView;
    public final ImageSticker sticker;

    public AddStickerTask(StickerView stickerView, ImageSticker sticker) {
        this.stickerView = stickerView;
        this.sticker = sticker;
    }

    @Override
    public void run() {
        stickerView.addStickerImmediately(sticker, 1);
    }
}
