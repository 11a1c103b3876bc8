/*
 * Applies a tapped font from the font list to the text entry screen. It records the font's
 * position and asset path on TextAddActivity and updates the preview typeface.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;

import com.happybirthday.frame.TextAddActivity;

public class FontItemClickListener implements View.OnClickListener {
    public final TextAddActivity.FontAdapter.FontViewHolder viewHolder;
    public final TextAddActivity.FontAdapter adapter;

    public FontItemClickListener(TextAddActivity.FontAdapter adapter, TextAddActivity.FontAdapter.FontViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, not at bind time. The same index selects both
        // fontName and the typeface, so fontPosition and fontName describe the same font.
        adapter.activity.fontPosition = viewHolder.getAdapterPosition();
        adapter.activity.fontName = adapter.activity.fontPaths.get(viewHolder.getAdapterPosition());
        // The typeface is built from the asset file on every tap.
        adapter.activity.previewText.setTypeface(Typeface.createFromAsset(adapter.activity.getAssets(), adapter.activity.fontPaths.get(viewHolder.getAdapterPosition())));
    }
}
