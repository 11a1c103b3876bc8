package fullscreenads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adevents.AdEventListener;

/**
 * Stand-in for the ad SDK's interstitial ad. There is no ad server here: load hands the listener an
 * empty ad on the main looper, and show only tells the event listener.
 */
public class FullScreenAd {
    private AdEventListener eventListener;

    public static void load(Context context, String unitId, AdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoaded(new FullScreenAd()));
    }

    public void setEventListener(AdEventListener listener) {
        eventListener = listener;
    }

    public void show(Activity activity) {
        if (eventListener != null) {
            eventListener.onEvent();
        }
    }
}
