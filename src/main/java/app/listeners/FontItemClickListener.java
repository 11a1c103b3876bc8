package app.listeners;

import android.graphics.Typeface;
import android.view.View;

import com.happybirthday.frame.TextAddActivity;

/**
 * Font list item handler in TextAddActivity.
 */
public class FontItemClickListener implements View.OnClickListener {
    public final TextAddActivity.FontAdapter.FontViewHolder viewHolder;
    public final TextAddActivity.FontAdapter holder;

    public FontItemClickListener(TextAddActivity.FontAdapter holder, TextAddActivity.FontAdapter.FontViewHolder viewHolder) {
        this.holder = holder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // Stores the index and the font path, then previews that font. Done therefore returns
        // TEXTSTYLEPOS and fontname matching what the user sees.
        holder.activity.fontPosition = viewHolder.getAdapterPosition();
        holder.activity.fontName = holder.activity.fontPaths.get(viewHolder.getAdapterPosition());
        holder.activity.previewText.setTypeface(Typeface.createFromAsset(holder.activity.getAssets(), holder.activity.fontPaths.get(viewHolder.getAdapterPosition())));
    }
}
