package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.happybirthday.frame.MainActivity;
import com.happybirthday.frame.R;

/**
 * More menu: Rate opens the app's store page, Share sends its link.
 */
public class MoreMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final MainActivity activity;
    public MoreMenuItemListener(MainActivity activity) {this.activity = activity;}

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The link is rebuilt on each tap from the running package name, so both branches always
        // point at the installed app.
        String link = "market://details?id=" + activity.getPackageName();
        if (item.getItemId() == R.id.rate) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } else {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
            activity.startActivity(Intent.createChooser(send, "Share app"));
        }
        return true;
    }
}
