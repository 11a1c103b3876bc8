/*
 * Reports a permission request error from the Dexter library with a short toast. Apart from the
 * toast, it does not retry or otherwise react.
 */
package app.listeners;

import android.widget.Toast;

import com.happybirthday.frame.MainActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public class PermissionErrorListener implements PermissionRequestErrorListener {
    public final MainActivity activity;
    public PermissionErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(DexterError dexterError) {
        // The application context is used for the toast, not the activity itself.
        Toast.makeText(activity.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }
}
