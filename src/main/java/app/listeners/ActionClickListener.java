/*
 * Handles one button click whose effect depends on type: it opens the add-photo dialog in the
 * photo editor, or goes back from the share or album screen. The target activity is cast to the
 * class that matches type, so each type must be paired with that activity.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.happybirthday.frame.EditPhotoActivity;
import com.happybirthday.frame.ImageShareActivity;
import com.happybirthday.frame.MyAlbumActivity;
import com.happybirthday.frame.R;

import appbase.BaseActivity;

public class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final BaseActivity target;

    public ActionClickListener(BaseActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Type 0 expects an EditPhotoActivity and type 1 an ImageShareActivity. Any other value
        // expects a MyAlbumActivity. A mismatched target throws ClassCastException at the cast.
        switch (type) {
            case 0:
                EditPhotoActivity activity = (EditPhotoActivity) target;

                // The sticker panel is closed first so that isStickerPanelShown and the panel's
                // visibility stay in step while the dialog is up.
                activity.isStickerPanelShown = false;
                activity.stickerPanel.setVisibility(View.GONE);
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_photoadd);
                // Because the dialog is not cancelable, back or an outside tap does nothing. It
                // closes only through the close button or after a camera or gallery choice.
                dialog.setCancelable(false);
                dialog.findViewById(R.id.svcam_btn).setOnClickListener(new CameraOptionListener(activity, dialog));
                dialog.findViewById(R.id.svgal_btn).setOnClickListener(new GalleryOptionListener(activity, dialog));
                // MenuClickListener with type 0 treats its target as a Dialog and dismisses it.
                dialog.findViewById(R.id.vsd_close).setOnClickListener(new MenuClickListener(0, dialog));
                dialog.show();
                break;
            case 1:
                ImageShareActivity shareActivity = (ImageShareActivity) target;
                shareActivity.onBackPressed();
                break;
            default:
                MyAlbumActivity myAlbumActivity = (MyAlbumActivity) target;
                myAlbumActivity.onBackPressed();
        }

    }
}
