/*
 * Hosts the photo editor. A photo that is picked or captured fills the editing area, image
 * stickers are drawn on a StickerView over it, and text items are added to that area as
 * StickerTextInfo children. Text is written in another activity and comes back through
 * onActivityResult: request 104 makes a new item, and request 105 updates the item whose id comes
 * back in the result. Saving clears the sticker selection, renders the whole area into a PNG under
 * MainActivity.saveFolder and opens ImageShareActivity on it. The static currentTextSticker is
 * what the text panel acts on, so it must hold a live item before onTextSelected runs.
 */
package com.happybirthday.frame;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.happybirthday.frame.util.AutoFitEditText;
import com.happybirthday.frame.util.StickerView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.listeners.ActionClickListener;
import app.listeners.EditPhotoDismissListener;
import app.listeners.EditPhotoFinishListener;
import app.listeners.EditPhotoTextAddListener;
import app.listeners.EditorActionListener;
import app.listeners.ResizeTouchListener;
import app.listeners.RotateTouchListener;
import app.listeners.StickerButtonListener;
import app.listeners.StickerItemClickListener;
import app.listeners.TextEditClickListener;
import appbase.BaseActivity;

/**
 * The editor: a photo with stickers and texts over it, saved as one picture.
 */
public class EditPhotoActivity extends BaseActivity {
    /** Set while TextAddActivity edits an existing text. */
    public static boolean isEditingText;
    /**
     * The text item the text panel works on. Each text added through onActivityResult replaces it,
     * and onTextSelected reads it when it binds the Edit button.
     */
    public static StickerTextInfo currentTextSticker;

    /**
     * These flags mirror the visibility of stickerPanel and textPanel. onTextSelected sets both
     * flags together, so the text panel takes the sticker panel's place.
     */
    public boolean isStickerPanelShown;
    public boolean isTextPanelShown;
    public RelativeLayout editArea;
    public ImageView photoView;
    public StickerView stickerView;
    public View stickerPanel;
    public View textPanel;
    public LinearLayout stickerContainer;
    public View stickerItemView;
    public ImageLoader imageLoader;
    public AssetManager assetManager;
    public InputStream stickerStream;
    /**
     * loadAssetFolder fills this list in step with stickerUris, so index i of both lists names the
     * same asset. prepareStickers empties both lists together to keep that pairing.
     */
    public final List<String> stickerFiles = new ArrayList<>();
    public final List<String> stickerUris = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_photo);
        editArea = findViewById(R.id.editArea);
        photoView = findViewById(R.id.photoView);
        stickerView = findViewById(R.id.stickerView);
        stickerPanel = findViewById(R.id.stickerPanel);
        stickerContainer = findViewById(R.id.stickerContainer);
        textPanel = findViewById(R.id.textPanel);
        imageLoader = ImageLoader.getInstance();
        // The image loader is a process-wide singleton. init is called only when no earlier screen
        // has configured it.
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
        findViewById(R.id.photoButton).setOnClickListener(new ActionClickListener(this, 0));
        findViewById(R.id.stickerButton).setOnClickListener(new StickerButtonListener(this));
        findViewById(R.id.textButton).setOnClickListener(new EditPhotoTextAddListener(this));
        findViewById(R.id.saveButton).setOnClickListener(v -> save());
    }

    public void prepareStickers() {
        stickerFiles.clear();
        stickerUris.clear();
    }

    /** Lists the folder's assets as asset manager paths and as image loader URIs, in one order. */
    public void loadAssetFolder(String folder) {
        try {
            for (String name : assetManager.list(folder)) {
                stickerFiles.add(folder + "/" + name);
                stickerUris.add("assets://" + folder + "/" + name);
            }
        } catch (IOException e) {
            Toast.makeText(this, "Stickers not found", Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows the text panel, whose Edit button edits the current text. */
    public void onTextSelected() {
        isStickerPanelShown = false;
        stickerPanel.setVisibility(View.GONE);
        isTextPanelShown = true;
        textPanel.setVisibility(View.VISIBLE);
        // A new listener is bound on every call and captures currentTextSticker as it is now. The
        // Edit button therefore acts on the item that was current when the panel was last shown.
        findViewById(R.id.editTextButton).setOnClickListener(new TextEditClickListener(currentTextSticker));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped before data is touched.
        if (resultCode != RESULT_OK) {
            return;
        }
        // A request 100 result carries a URI in data. A request 200 result carries a bitmap under
        // the "data" extra.
        if (requestCode == 100) {
            photoView.setImageURI(data.getData());
        } else if (requestCode == 200) {
            photoView.setImageBitmap((Bitmap) data.getExtras().get("data"));
        } else if (requestCode == 104) {
            // Each 104 result builds a fresh item at its default place and makes it
            // currentTextSticker.
            currentTextSticker = new StickerTextInfo(this);
            currentTextSticker.setText(data);
            editArea.addView(currentTextSticker);
        } else if (requestCode == 105) {
            // 105 finds the existing item by the id sent back as TEXTGETID, which is the number
            // that StickerTextInfo gave itself, and rewrites the item in place.
            StickerTextInfo info = editArea.findViewById(data.getIntExtra("TEXTGETID", 0));
            info.setText(data);
        }
    }

    /** Draws the editing area into a PNG in the save folder and shows it. */
    private void save() {
        // Deselect first so that StickerView's magenta selection frame is not drawn into the saved
        // picture.
        stickerView.clearSelection();
        // The bitmap takes the area's current size, so the area must already be laid out, because
        // Bitmap.createBitmap rejects a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(editArea.getWidth(), editArea.getHeight(), Bitmap.Config.ARGB_8888);
        editArea.draw(new Canvas(bitmap));
        // mkdirs creates the folder and its parents on the first save and does nothing when they
        // exist.
        MainActivity.saveFolder.mkdirs();
        // The name is frame_ plus the current milliseconds, so each save gets its own file unless
        // two saves fall in the same millisecond.
        File file = new File(MainActivity.saveFolder, "frame_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
            return;
        }
        // ImageShareActivity reads this path back from the same "imagePath" extra.
        startActivity(new Intent(this, ImageShareActivity.class).putExtra("imagePath", file.getPath()));
    }

    @Override
    public void onBackPressed() {
        // Back only asks here; leaving is left to the Yes listener.
        new AlertDialog.Builder(this)
                .setMessage("Leave without saving?")
                .setPositiveButton("Yes", new EditPhotoFinishListener(this))
                .setNegativeButton("No", new EditPhotoDismissListener())
                .show();
    }

    /** One text item with a rotate handle (top left) and a resize handle (bottom right); its id is its number. */
    public static class StickerTextInfo extends RelativeLayout {
        /**
         * A shared counter behind item ids. The first item gets id 1, the next gets 2, and so on
         * for the life of the process, which keeps ids distinct among items in the editing area.
         */
        public static int textCount;
        public final EditPhotoActivity activity;
        /**
         * frameView is this same item object.
         */
        public final View frameView = this;
        public final AutoFitEditText textView;
        public RelativeLayout parentLayout;
        /**
         * The rotation, centre, base and start fields are public and never set inside this class,
         * so they stay 0 until outside code writes them.
         */
        public float startRotation;
        public int centerX, centerY, baseX, baseY;
        public int startWidth, startHeight, startLeftMargin, startTopMargin;
        private String text;
        private int fontStylePosition;

        public StickerTextInfo(EditPhotoActivity activity) {
            super(activity);
            this.activity = activity;
            // The pre-increment makes the first id 1 rather than 0.
            setId(++textCount);
            // New items start at 240 by 160 pixels, 40 pixels in from the area's top left.
            LayoutParams params = new LayoutParams(240, 160);
            params.leftMargin = 40;
            params.topMargin = 40;
            setLayoutParams(params);
            textView = new AutoFitEditText(activity);
            // The text is not focusable, so a tap reaches the click listener instead of starting
            // text entry.
            textView.setFocusable(false);
            textView.setBackground(null);
            textView.setGravity(Gravity.CENTER);
            textView.setOnEditorActionListener(new EditorActionListener());
            textView.setOnClickListener(new StickerItemClickListener(this, activity));
            // The text fills the item. The handles added after it draw on top of it, because later
            // children draw above earlier ones.
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Handle order fixes the child order: the text is at 0, the rotate handle at 1 and the
            // resize handle at 2.
            addHandle(Color.BLUE, ALIGN_PARENT_LEFT, ALIGN_PARENT_TOP).setOnTouchListener(new RotateTouchListener(this));
            addHandle(Color.RED, ALIGN_PARENT_RIGHT, ALIGN_PARENT_BOTTOM).setOnTouchListener(new ResizeTouchListener(this));
        }

        private View addHandle(int color, int alignX, int alignY) {
            View handle = new View(activity);
            handle.setBackgroundColor(color);
            // Each handle is a 24 by 24 pixel square pinned to two parent edges by the given
            // rules.
            LayoutParams params = new LayoutParams(24, 24);
            params.addRule(alignX);
            params.addRule(alignY);
            addView(handle, params);
            return handle;
        }

        /** Takes the text, font and colour of a TextAddActivity result. */
        void setText(Intent data) {
            // These extra keys must match what the text screen puts in its result. A missing
            // colour falls back to black and a missing style position falls back to 0.
            text = data.getStringExtra("streetkey");
            fontStylePosition = data.getIntExtra("TEXTSTYLEPOS", 0);
            textView.setText(text);
            // fontname must be an asset path such as fonts/x.ttf, because createFromAsset throws
            // when no such asset exists.
            textView.setTypeface(Typeface.createFromAsset(activity.getAssets(), data.getStringExtra("fontname")));
            textView.setTextColor(data.getIntExtra("colorcode", Color.BLACK));
            // Refit after the new text. Before the item is laid out, refreshSize returns early and
            // onSizeChanged refits the text later.
            textView.refreshSize();
        }

        /**
         * Returns the text from the last setText, or null before the first one.
         */
        public String getstring() {
            return text;
        }

        public int getCurrentTextColor() {
            return textView.getCurrentTextColor();
        }

        public int getfontstyleposition() {
            return fontStylePosition;
        }

        public boolean getLanguage_bool() {
            return false;
        }
    }
}
