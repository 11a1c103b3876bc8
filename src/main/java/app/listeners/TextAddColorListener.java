/*
 * Applies a color picked in the color picker to the text entry screen.
 */
package app.listeners;

import com.happybirthday.frame.TextAddActivity;

import colorpicker.ColorSelectListener;

public class TextAddColorListener implements ColorSelectListener {
    public final TextAddActivity activity;
    public TextAddColorListener(TextAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(String s, int color) {
        activity.previewText.setTextColor(color);
        // The chosen color is kept in textColor because that value, not the preview, is returned
        // as "colorcode".
        activity.textColor = color;
    }
}
