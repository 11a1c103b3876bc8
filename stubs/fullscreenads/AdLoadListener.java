package fullscreenads;

import adbase.LoadFailure;

/**
 * Stand-in for the ad SDK's load callback: gets the loaded ad, or the failure.
 */
public abstract class AdLoadListener {
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(LoadFailure failure);
}
