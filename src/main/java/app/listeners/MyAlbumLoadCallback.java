/*
 * Stores the result of a full-screen ad load on MyAlbumActivity: the loaded ad on success, null on
 * failure.
 */
package app.listeners;

import com.happybirthday.frame.MyAlbumActivity;

import adbase.LoadFailure;
import fullscreenads.AdLoadListener;
import fullscreenads.FullScreenAd;

public class MyAlbumLoadCallback extends AdLoadListener {
    public final MyAlbumActivity activity;
    public MyAlbumLoadCallback(MyAlbumActivity activity) {this.activity = activity;}

    @Override
    public void onLoadFailed(LoadFailure error) {
        activity.interstitialAd = null;
    }

    @Override
    public void onLoaded(Object o) {
        activity.interstitialAd = (FullScreenAd) o;
    }
}
