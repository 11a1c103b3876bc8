/*
 * Handles clicks whose effect depends on type. Type 0 dismisses a dialog, and any other value
 * shows the "more" popup menu. The untyped target must be a Dialog for type 0 and a MainActivity
 * otherwise, or the cast throws.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupMenu;

import com.happybirthday.frame.MainActivity;
import com.happybirthday.frame.R;

public class MenuClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MenuClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                break;
            default:
                MainActivity mainActivity = (MainActivity) target;

                // The popup is anchored to moreButton, so it opens next to that button.
                PopupMenu popupMenu = new PopupMenu(mainActivity, mainActivity.moreButton);
                popupMenu.getMenuInflater().inflate(R.menu.menu_more, popupMenu.getMenu());
                // Item choices go to MoreMenuItemListener, which receives the same MainActivity.
                popupMenu.setOnMenuItemClickListener(new MoreMenuItemListener(mainActivity));
                popupMenu.show();
        }
    }
}
