package app.listeners;

import com.happybirthday.frame.ImageShareActivity;

import adevents.AdEventListener;

/**
 * Ad event callback that takes no action when the event fires.
 */
public class ImageShareCallback implements AdEventListener {
    @Override
    public void onEvent() {
        int i = ImageShareActivity.counter;
    }
}
