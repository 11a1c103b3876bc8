/*
 * Exercises the saved-picture screens under Robolectric with real PNG files written into
 * MainActivity.saveFolder. Building MainActivity first sets that static folder, which picture()
 * and both screens read. The tests check that deleting happens only on Yes, that the album lists
 * and opens pictures and drops a deleted one after a resume, and that a loaded ad is kept while a
 * load failure clears it.
 */
package com.happybirthday.frame;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;

import java.io.*;

import adbase.LoadFailure;
import app.listeners.ImageShareLoadCallback;
import app.listeners.MyAlbumLoadCallback;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private File picture(String name) throws IOException {
        MainActivity.saveFolder.mkdirs();
        File file = new File(MainActivity.saveFolder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a real 8 by 8 PNG so the share screen can decode it and report its width.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private ImageShareActivity open(File file) {
        Intent intent = new Intent(main, ImageShareActivity.class).putExtra("imagePath", file.getPath());
        return Robolectric.buildActivity(ImageShareActivity.class, intent).setup().get();
    }

    private void answerDelete(ImageShareActivity share, int button) {
        share.findViewById(R.id.deleteButton).performClick();
        // Clicks the chosen button on the dialog just opened, then idles the looper so the
        // button's listener has run before the caller's checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aPictureIsShownAndDeletedOnlyOnYes() throws IOException {
        File file = picture("a.png");
        ImageShareActivity share = open(file);
        // A width of 8 proves that the file was decoded, not only referenced.
        assertEquals(8, share.<android.widget.ImageView>findViewById(R.id.imageView).getDrawable().getIntrinsicWidth());
        answerDelete(share, AlertDialog.BUTTON_NEGATIVE);
        // No keeps both the file and the screen.
        assertTrue(file.exists() && !share.isFinishing());
        answerDelete(share, AlertDialog.BUTTON_POSITIVE);
        assertFalse(file.exists());
        assertEquals("Delete Successful", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
    }

    @Test
    public void theAlbumListsSavedPicturesOpensOneAndDropsDeletedOnes() throws IOException {
        File first = picture("a.png"), second = picture("b.png");
        ActivityController<MyAlbumActivity> controller = Robolectric.buildActivity(MyAlbumActivity.class).setup();
        GridView grid = controller.get().findViewById(R.id.albumGrid);
        assertEquals(2, grid.getAdapter().getCount());
        // Clicks position 1. The started intent must carry that item's path, which File.toString
        // returns.
        grid.performItemClick(null, 1, 1);
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ImageShareActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(grid.getAdapter().getItem(1).toString(), opened.getStringExtra("imagePath"));
        answerDelete(open(first), AlertDialog.BUTTON_POSITIVE);
        // Pausing and resuming reruns onResume, which rebuilds the list without the deleted file.
        controller.pause().resume();
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(second, grid.getAdapter().getItem(0));
    }

    @Test
    public void loadCallbacksKeepTheLatestAd() throws IOException {
        ImageShareActivity share = open(picture("a.png"));
        MyAlbumActivity album = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        // Idling lets both ad loads reach their callbacks.
        ShadowLooper.idleMainLooper();
        assertTrue(share.interstitialAd != null && album.interstitialAd != null);
        share.findViewById(R.id.backButton).performClick();
        album.findViewById(R.id.backButton).performClick();
        assertTrue(share.isFinishing() && album.isFinishing());
        // A failure reported after the screens have finished still resets the stored ad to null.
        new ImageShareLoadCallback(share).onLoadFailed(new LoadFailure());
        new MyAlbumLoadCallback(album).onLoadFailed(new LoadFailure());
        assertTrue(share.interstitialAd == null && album.interstitialAd == null);
    }
}
