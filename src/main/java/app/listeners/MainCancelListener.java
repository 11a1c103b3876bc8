/*
 * Dialog button handler that cancels the dialog, which also fires any cancel listener set on it.
 */
package app.listeners;

import android.content.DialogInterface;

public class MainCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
