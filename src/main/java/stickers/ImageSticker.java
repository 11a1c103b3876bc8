package stickers;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * One image sticker: its drawable and the place where it is drawn.
 */
public class ImageSticker {
    public final Drawable drawable;
    public final Rect place = new Rect();

    public ImageSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    public void draw(Canvas canvas) {
        drawable.setBounds(place);
        drawable.draw(canvas);
    }
}
