package com.happybirthday.frame.util;

import android.content.Context;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * An EditText whose text size is refitted to its bounds.
 */
public class AutoFitEditText extends EditText {
    public AutoFitEditText(Context context) {
        super(context);
    }

    /** Refits the text size to most of the width, and at most 0.7 of the height. */
    public void refreshSize() {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float size = getTextSize() * w * 0.9f / Math.max(1, getPaint().measureText(getText().toString()));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(size, h * 0.7f));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refreshSize();
    }
}
