/*
 * Click handler that goes back from the text entry screen.
 */
package app.listeners;

import android.view.View;

import com.happybirthday.frame.TextAddActivity;

public class TextAddBackListener implements View.OnClickListener {
    public final TextAddActivity activity;
    public TextAddBackListener(TextAddActivity activity) {this.activity = activity;}
    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
