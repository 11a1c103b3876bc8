/*
 * Ad event listener for the share screen whose onEvent does nothing.
 */
package app.listeners;

import adevents.AdEventListener;

public class ImageShareCallback implements AdEventListener {
    @Override
    public void onEvent() {
    }
}
