package adevents;

/**
 * Stand-in for the ad SDK's event listener: told when a full-screen ad is shown.
 */
public interface AdEventListener {
    void onEvent();
}
