/*
 * Drives EditPhotoActivity under Robolectric through clicks, faked activity results and synthetic
 * touches, checking what it shows and starts. Photo tests open the photo dialog, press a button
 * and feed back a gallery or camera result; sticker tests use the sticker strip and the editor's
 * stickerView. Text tests start the editor's TextAddActivity request through the helper write,
 * play it, and hand its result back before checking the sticker it produced. Each test gets fresh
 * activities from the fields, but the editor's static currentTextSticker is where new and selected
 * texts are read from.
 */
package com.happybirthday.frame;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.*;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.List;

import stickers.ImageSticker;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditPhotoActivityTest {
    /**
     * MainActivity is set up first; the save test compares the saved file's folder with its static
     * saveFolder.
     */
    final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    final EditPhotoActivity editor = Robolectric.buildActivity(EditPhotoActivity.class).setup().get();
    final ShadowActivity shadow = shadowOf(editor);

    /** Opens the photo dialog, clicks one of its buttons, and returns what that started. */
    private ShadowActivity.IntentForResult choose(int button) {
        editor.findViewById(R.id.photoButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog cannot be cancelled, so it can only close through one of its own buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        return shadow.getNextStartedActivityForResult();
    }

    private Bitmap photo() {
        return ((BitmapDrawable) editor.photoView.getDrawable()).getBitmap();
    }

    @Test
    public void galleryAndCameraPhotosShowAndCancelKeepsThePhoto() throws Exception {
        // The close button dismisses the dialog without starting anything.
        assertNull(choose(R.id.vsd_close));
        // A 30×20 PNG in the cache directory acts as the gallery pick; its width shows whether it
        // was decoded.
        File file = new File(editor.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity.IntentForResult gallery = choose(R.id.svgal_btn);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The picked file goes back as the result's data URI, as a gallery pick returns it.
        shadow.receiveResult(gallery.intent, RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(30, photo().getWidth());
        ShadowActivity.IntentForResult camera = choose(R.id.svcam_btn);
        // The camera request uses request code 200, and the camera thumbnail comes back in the
        // "data" extra.
        assertEquals(200, camera.requestCode);
        Bitmap shot = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        shadow.receiveResult(camera.intent, RESULT_OK, new Intent().putExtra("data", shot));
        // assertSame expects the editor to show the returned bitmap object itself.
        assertSame(shot, photo());
        // Result code 0 (cancelled) with no data must leave the camera shot in place.
        shadow.receiveResult(choose(R.id.svgal_btn).intent, 0, null);
        assertSame(shot, photo());
    }

    @Test
    public void backAsksAndOnlyYesLeaves() {
        // No is pressed first, and the check at the top of the loop's second pass shows it kept
        // the editor open; Yes is pressed second.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertFalse(editor.isFinishing());
            editor.onBackPressed();
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            // Idling runs whatever the button click posted to the main looper before the next
            // check.
            ShadowLooper.idleMainLooper();
        }
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveWritesThePictureAndShowsIt() {
        // A 1×1 red picture; its centre pixel after saving shows the content was written and read
        // back.
        editor.photoView.setImageBitmap(Bitmap.createBitmap(new int[]{Color.RED}, 1, 1, Bitmap.Config.ARGB_8888));
        editor.findViewById(R.id.saveButton).performClick();
        // Saving starts ImageShareActivity with the file path in the "imagePath" extra.
        Intent shown = shadow.getNextStartedActivity();
        assertEquals(ImageShareActivity.class.getName(), shown.getComponent().getClassName());
        File saved = new File(shown.getStringExtra("imagePath"));
        assertEquals(MainActivity.saveFolder, saved.getParentFile());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(Color.RED, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
    }

    @Test
    public void stickerStripShowsEachAssetAndTogglesThePanel() {
        // The first click is expected to show the panel and the second to hide it; both times the
        // strip has exactly three children, so reopening does not add them again.
        for (int visibility : new int[]{View.VISIBLE, View.GONE}) {
            editor.findViewById(R.id.stickerButton).performClick();
            assertEquals(3, editor.stickerContainer.getChildCount());
            assertEquals(visibility, editor.stickerPanel.getVisibility());
        }
    }

    @Test
    public void aTappedStickerIsAddedCentredAndSelected() {
        editor.findViewById(R.id.stickerButton).performClick();
        // Child 1 is the second sticker in the strip.
        editor.stickerContainer.getChildAt(1).performClick();
        ImageSticker sticker = editor.stickerView.selected;
        assertEquals(List.of(sticker), editor.stickerView.stickers);
        // A tolerance of 1 px allows for rounding when half of an odd width is taken.
        assertEquals(editor.stickerView.getWidth() / 2, sticker.place.centerX(), 1);
        assertEquals(editor.stickerView.getHeight() / 2, sticker.place.centerY(), 1);
        // Pixel (24, 24) of the added drawable is expected in the colour rgb(30, 136, 229).
        assertEquals(Color.rgb(30, 136, 229), ((BitmapDrawable) sticker.drawable).getBitmap().getPixel(24, 24));
    }

    @Test
    public void aStickerTappedBeforeAttachIsAddedOnceAttached() {
        // Only create() runs here, so the tap happens before the activity is started, resumed and
        // visible.
        ActivityController<EditPhotoActivity> controller = Robolectric.buildActivity(EditPhotoActivity.class).create();
        EditPhotoActivity early = controller.get();
        early.findViewById(R.id.stickerButton).performClick();
        early.stickerContainer.getChildAt(0).performClick();
        // No sticker is added before attach; it is expected once the activity is visible and the
        // looper has run.
        assertTrue(early.stickerView.stickers.isEmpty());
        controller.start().resume().visible();
        ShadowLooper.idleMainLooper();
        assertEquals(1, early.stickerView.stickers.size());
    }

    /** In the TextAddActivity that the editor opened: types text, picks font 1 and a colour, Done. */
    private void write(String text, int color) {
        // Takes the editor's pending request and builds TextAddActivity from that intent, so the
        // writer sees whatever the editor put in it.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        TextAddActivity writer = Robolectric.buildActivity(TextAddActivity.class, request.intent).setup().get();
        ((EditText) writer.findViewById(R.id.inputText)).setText(text);
        ((RecyclerView) writer.findViewById(R.id.fontList)).findViewHolderForAdapterPosition(1).itemView.performClick();
        ((ViewGroup) writer.findViewById(R.id.colorContainer)).getChildAt(color).performClick();
        writer.findViewById(R.id.doneButton).performClick();
        // Hands the writer's result code and intent back to the editor as its own request's
        // result.
        shadow.receiveResult(request.intent, shadowOf(writer).getResultCode(), shadowOf(writer).getResultIntent());
    }

    private EditPhotoActivity.StickerTextInfo addText() {
        editor.findViewById(R.id.textButton).performClick();
        write("Hello", 1);
        ShadowLooper.idleMainLooper();
        // The new text is read from the static currentTextSticker, which the editor sets when it
        // adds a text.
        return EditPhotoActivity.currentTextSticker;
    }

    @Test
    public void addsATextInTheChosenFontAndColour() {
        EditPhotoActivity.StickerTextInfo text = addText();
        assertSame(editor.editArea, text.getParent());
        assertEquals("Hello", text.textView.getText().toString());
        // Colour index 1 maps to #D32F2F; index 2 in the edit test maps to #1976D2.
        assertEquals(Color.parseColor("#D32F2F"), text.getCurrentTextColor());
        assertEquals(1, text.getfontstyleposition());
    }

    @Test
    public void emptyTextToastsAndStaysAndBackReturnsNothing() {
        // Built without an intent, as a fresh new-text request.
        TextAddActivity writer = Robolectric.buildActivity(TextAddActivity.class).setup().get();
        writer.findViewById(R.id.doneButton).performClick();
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        assertFalse(writer.isFinishing());
        writer.findViewById(R.id.backButton).performClick();
        assertTrue(writer.isFinishing() && shadowOf(writer).getResultIntent() == null);
    }

    @Test
    public void aSelectedTextIsEditedInPlace() {
        // Two texts exist, and a sticker is selected before the first text is tapped, so the tap
        // has to move the selection to that text.
        EditPhotoActivity.StickerTextInfo first = addText(), second = addText();
        editor.findViewById(R.id.stickerButton).performClick();
        editor.stickerContainer.getChildAt(0).performClick();
        first.textView.performClick();
        assertSame(first, EditPhotoActivity.currentTextSticker);
        assertNull(editor.stickerView.selected);
        assertEquals(View.VISIBLE, editor.textPanel.getVisibility());
        editor.findViewById(R.id.editTextButton).performClick();
        int children = editor.editArea.getChildCount();
        write("Changed", 2);
        // An unchanged child count shows the edit changed the existing text instead of adding one.
        assertEquals(children, editor.editArea.getChildCount());
        assertEquals("Changed", first.getstring());
        assertEquals(Color.parseColor("#1976D2"), first.getCurrentTextColor());
        assertEquals("Hello", second.getstring());
    }

    private static void touch(View handle, int action, float x, float y) {
        // Down time and event time are 0 and the meta state is 0; only the action and the point
        // matter to the handles.
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void handlesRotateAndResizeTheText() {
        EditPhotoActivity.StickerTextInfo text = addText();
        int[] area = new int[2];
        editor.editArea.getLocationOnScreen(area);
        // The centre is taken as the edit area's screen position plus 40 + 120 across and 40 + 80
        // down.
        float centerX = area[0] + 40 + 120, centerY = area[1] + 40 + 80;
        // Child 1 is the rotate handle: dragging from 100 px right of the centre to 100 px below
        // it turns the vector a quarter turn, so the rotation becomes 90°.
        touch(text.getChildAt(1), MotionEvent.ACTION_DOWN, centerX + 100, centerY);
        touch(text.getChildAt(1), MotionEvent.ACTION_MOVE, centerX, centerY + 100);
        assertEquals(90f, text.getRotation(), 0);
        text.setRotation(0);
        // Child 2 is the resize handle; with rotation 0, a 30 px drag right is expected to give
        // width 300, height 160 and left margin 10.
        touch(text.getChildAt(2), MotionEvent.ACTION_DOWN, 300, 300);
        touch(text.getChildAt(2), MotionEvent.ACTION_MOVE, 330, 300);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) text.getLayoutParams();
        assertEquals(300, params.width);
        assertEquals(160, params.height);
        assertEquals(10, params.leftMargin);
        text.setRotation(90);
        // At rotation 90 a 30 px drag left is expected to change the height (160 to 220), so the
        // handle works along the turned axis.
        touch(text.getChildAt(2), MotionEvent.ACTION_DOWN, 300, 300);
        touch(text.getChildAt(2), MotionEvent.ACTION_MOVE, 270, 300);
        assertEquals(220, params.height);
    }
}
