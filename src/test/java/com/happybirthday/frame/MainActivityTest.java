/*
 * Runs MainActivity's home-screen actions under Robolectric and checks which activity, toast or
 * dialog each one leads to. Starts are read from the shadow application's queue after idling the
 * main looper, since some arrive from posted work. Permissions go through Dexter: a test either
 * grants them first or runs the DexterActivity that the start button launched with that intent.
 * The more menu is driven through the popup's click listener, and back presses through the confirm
 * dialog.
 */
package com.happybirthday.frame;

import android.app.*;
import android.content.*;
import android.os.*;
import android.widget.*;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * The application shadow grants permissions and records activities started from any component.
     */
    final ShadowApplication app = shadowOf(main.getApplication());

    /**
     * Clicks the button, runs posted work, and returns the next started intent, or null if none
     * was started.
     */
    private Intent click(int button) {
        main.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        return app.getNextStartedActivity();
    }

    private String next() {
        ShadowLooper.idleMainLooper();
        return app.getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startsWithItsButtonsAndSaveFolder() {
        assertTrue(main.findViewById(R.id.startButton).isShown() && main.findViewById(R.id.albumButton).isShown());
        assertTrue(main.moreButton.isShown());
        // saveFolder must sit directly inside the public Pictures directory.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                MainActivity.saveFolder.getParentFile());
    }

    @Test
    public void startOpensTheEditorOnceGranted() {
        // Without granted permissions the start button first launches Dexter's request activity.
        Intent dexter = click(R.id.startButton);
        app.grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // Running DexterActivity with that intent after granting lets Dexter report success, which
        // then opens the editor.
        Robolectric.buildActivity(DexterActivity.class, dexter).setup();
        assertEquals(EditPhotoActivity.class.getName(), next());
    }

    @Test
    public void albumOpensTheAlbumWhenGranted() {
        // With permissions granted beforehand, the album click goes straight to MyAlbumActivity.
        app.grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.albumButton).performClick();
        assertEquals(MyAlbumActivity.class.getName(), next());
    }

    @Test
    public void aSecondRequestToastsAnErrorAndDenialShowsTheDialog() {
        // The first request is left open in DexterActivity, so the album request made while it is
        // pending fails with the error toast.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, click(R.id.startButton)).setup().get();
        main.findViewById(R.id.albumButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Error occurred! ", ShadowToast.getTextOfLatestToast());
        // Answering request code 42 with -1 (denied) for both permissions makes the main activity
        // show its dialog; its No button only closes it.
        dexter.onRequestPermissionsResult(42, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, new int[]{-1, -1});
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void moreMenuRatesAndShares() {
        main.moreButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Rate opens this market link directly, while share wraps a text intent carrying the same
        // link inside a chooser's EXTRA_INTENT.
        String link = "market://details?id=com.happybirthday.frame";
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.rate));
        assertEquals(link, app.getNextStartedActivity().getDataString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.share));
        Intent share = app.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backAsksBeforeExitAndNoStays() {
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After No, the dialog is closed and the activity is not finishing.
        assertFalse(dialog.isShowing() || main.isFinishing());
    }
}
