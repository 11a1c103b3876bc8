/*
 * Editor action handler that never consumes the action.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

public class EditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the action to the view's default handling.
        return false;
    }
}
