/*
 * Opens the text entry screen to edit the current text sticker. It sets
 * EditPhotoActivity.isEditingText and passes the sticker's text, color, font position, id and
 * language flag as extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.happybirthday.frame.EditPhotoActivity;
import com.happybirthday.frame.TextAddActivity;

public class TextEditClickListener implements View.OnClickListener {
    public final EditPhotoActivity.StickerTextInfo holder;

    public TextEditClickListener(EditPhotoActivity.StickerTextInfo holder) {this.holder = holder;}
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.activity, TextAddActivity.class);
        // This flag makes TextAddDoneListener take its editing branch and return TEXTGETID.
        EditPhotoActivity.isEditingText = true;
        // The values come from the static currentTextSticker, the last sticker tapped, not from
        // this holder. The holder only provides the activity.
        intent.putExtra("new_TEXT", EditPhotoActivity.currentTextSticker.getstring());
        // The color is sent as a decimal string of the int color, not as an int extra.
        intent.putExtra("new_color", String.valueOf(EditPhotoActivity.currentTextSticker.getCurrentTextColor()));
        intent.putExtra("new_fontpos", EditPhotoActivity.currentTextSticker.getfontstyleposition());
        intent.putExtra("new_getid", EditPhotoActivity.currentTextSticker.getId());
        intent.putExtra("testBool", EditPhotoActivity.currentTextSticker.getLanguage_bool());
        // Request code 105 marks an edit result, separate from 104 for new text.
        holder.activity.startActivityForResult(intent, 105);
    }
}
