/*
 * Dialog button handler that only dismisses the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

public class EditPhotoDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
