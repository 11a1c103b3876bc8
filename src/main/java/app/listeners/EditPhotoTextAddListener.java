/*
 * Opens the text entry screen from the photo editor, first hiding the sticker panel so its flag
 * and visibility agree.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.happybirthday.frame.EditPhotoActivity;
import com.happybirthday.frame.TextAddActivity;

public class EditPhotoTextAddListener implements View.OnClickListener {
    public final EditPhotoActivity activity;
    public EditPhotoTextAddListener(EditPhotoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.isStickerPanelShown = false;
        activity.stickerPanel.setVisibility(View.GONE);
        // Request code 104 marks a result for newly added text. Editing existing text uses 105
        // instead.
        activity.startActivityForResult(new Intent(activity, TextAddActivity.class), 104);
    }
}
