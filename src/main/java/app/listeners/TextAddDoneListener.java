/*
 * Finishes the text entry screen with RESULT_OK and the entered text, font name, color and font
 * position as extras. It rejects empty text with a toast. While EditPhotoActivity.isEditingText is
 * set, it also returns textId as "TEXTGETID".
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.happybirthday.frame.EditPhotoActivity;
import com.happybirthday.frame.TextAddActivity;

public class TextAddDoneListener implements View.OnClickListener {
    public final TextAddActivity activity;
    public TextAddDoneListener(TextAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The text is read from a static field on TextAddActivity, not from a view.
        String text = TextAddActivity.enteredText;
        // With empty text the screen stays open and returns no result.
        if (text.equals("")) {
            Toast.makeText(activity.getApplicationContext(), "Please Enter Text", Toast.LENGTH_SHORT).show();
        } else if (EditPhotoActivity.isEditingText) {
            // The flag is cleared before finishing so the next text entry counts as new unless
            // TextEditClickListener sets the flag again.
            EditPhotoActivity.isEditingText = false;
            Intent data = new Intent();
            data.putExtra("streetkey", TextAddActivity.enteredText);
            data.putExtra("fontname", activity.fontName);
            data.putExtra("colorcode", activity.textColor);
            data.putExtra("TEXTSTYLEPOS", activity.fontPosition);
            // Only the editing branch adds TEXTGETID, so the result carries which existing text
            // was edited.
            data.putExtra("TEXTGETID", activity.textId);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("streetkey", TextAddActivity.enteredText);
            intent.putExtra("fontname", activity.fontName);
            intent.putExtra("colorcode", activity.textColor);
            intent.putExtra("TEXTSTYLEPOS", activity.fontPosition);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
