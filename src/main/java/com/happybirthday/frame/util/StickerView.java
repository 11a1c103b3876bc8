/*
 * Paints a list of image stickers in insertion order on top of whatever lies beneath the view, and
 * outlines the selected sticker with a 3 pixel magenta stroke. Each sticker is selected as it is
 * added. clearSelection drops the outline, which the editor does before it saves.
 */
package com.happybirthday.frame.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import stickers.ImageSticker;

/**
 * Draws the image stickers over the photo, with a frame around the selected one.
 */
public class StickerView extends View {
    public final List<ImageSticker> stickers = new ArrayList<>();
    public ImageSticker selected;
    private final Paint framePaint = new Paint();

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.MAGENTA);
    }

    /** Adds the sticker at its own size and selects it; position 1 centres it. */
    public void addStickerImmediately(ImageSticker sticker, int position) {
        int w = sticker.drawable.getIntrinsicWidth();
        int h = sticker.drawable.getIntrinsicHeight();
        // Position 1 centres by the view's current size: a 100 by 50 sticker in a 600 by 400 view
        // gets the place (250, 175, 350, 225). Before layout the size is 0 and these offsets go
        // negative.
        int left = position == 1 ? (getWidth() - w) / 2 : 0;
        int top = position == 1 ? (getHeight() - h) / 2 : 0;
        sticker.place.set(left, top, left + w, top + h);
        stickers.add(sticker);
        selected = sticker;
        invalidate();
    }

    public void clearSelection() {
        selected = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Later stickers draw over earlier ones, and the frame is drawn last so it shows above all
        // of them.
        for (ImageSticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (selected != null) {
            canvas.drawRect(selected.place, framePaint);
        }
    }
}
