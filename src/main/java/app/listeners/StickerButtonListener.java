/*
 * Builds the sticker picker, one tappable thumbnail per entry in stickerUris, and toggles the
 * sticker panel. The text panel is hidden first so that the two panels are never shown together by
 * this click.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.happybirthday.frame.EditPhotoActivity;
import com.happybirthday.frame.R;

public class StickerButtonListener implements View.OnClickListener {
    public final EditPhotoActivity activity;
    public StickerButtonListener(EditPhotoActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {
        activity.assetManager = activity.getAssets();
        activity.prepareStickers();
        activity.loadAssetFolder("stickerimg");
        // Old thumbnails are removed because the list is rebuilt on every tap, even a tap that
        // closes the panel. Without this, repeated taps would duplicate entries.
        activity.stickerContainer.removeAllViews();
        for (int i = 0; i < activity.stickerUris.size(); i++) {
            activity.stickerItemView = activity.getLayoutInflater().inflate(R.layout.layout_stickeritem, null);
            final ImageView imageView = activity.stickerItemView.findViewById(R.id.vsstickeydis);
            activity.imageLoader.displayImage(activity.stickerUris.get(i), imageView);
            activity.stickerContainer.addView(activity.stickerItemView);
            // Thumbnail i adds stickerFiles at index i, so stickerUris and stickerFiles must list
            // the stickers in the same order.
            imageView.setOnClickListener(new StickerAddListener(activity, i));
        }
        activity.isTextPanelShown = false;
        activity.textPanel.setVisibility(View.GONE);

        // A tap shows the panel if it was hidden and hides it if it was shown.
        if (!activity.isStickerPanelShown) {
            activity.isStickerPanelShown = true;
            activity.stickerPanel.setVisibility(View.VISIBLE);
        } else {
            activity.isStickerPanelShown = false;
            activity.stickerPanel.setVisibility(View.GONE);
        }
    }
}
