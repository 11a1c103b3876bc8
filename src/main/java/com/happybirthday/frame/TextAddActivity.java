/*
 * Lets the user type a text and pick its font and colour, with a live preview. The screen starts
 * blank, or is prefilled from new_TEXT, new_color, new_fontpos and new_getid when an existing item
 * is edited. Fonts come from the fonts asset folder into fontPaths, which both the preview and
 * FontAdapter index by position. Colours come from the text_colors array as swatches. The chosen
 * values are kept in public fields and in the static enteredText for the font, colour, back and
 * done listeners.
 */
package com.happybirthday.frame;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.listeners.FontItemClickListener;
import app.listeners.TextAddBackListener;
import app.listeners.TextAddColorListener;
import app.listeners.TextAddDoneListener;
import appbase.BaseActivity;
import colorpicker.ColorSelectListener;

/**
 * Writes a text and picks its font and colour; opened with new_TEXT and its kin it edits one.
 */
public class TextAddActivity extends BaseActivity {
    /**
     * Static, and reset to empty on each create, so text from an earlier visit never carries over.
     */
    public static String enteredText;
    public final List<String> fontPaths = new ArrayList<>();
    public TextView previewText;
    public String fontName;
    /**
     * An index into fontPaths. It is 0, the first listed font, unless an edit passes new_fontpos.
     */
    public int fontPosition;
    public int textColor = Color.BLACK;
    /**
     * The id of the item being edited, or 0 for a new text.
     */
    public int textId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_add);
        enteredText = "";
        previewText = findViewById(R.id.previewText);
        try {
            // Positions in fontPaths follow the order in which the asset manager lists the folder.
            for (String name : getAssets().list("fonts")) {
                fontPaths.add("fonts/" + name);
            }
        } catch (IOException e) {
            // An unreadable font folder stops the screen from starting at all.
            throw new IllegalStateException(e);
        }
        EditText input = findViewById(R.id.inputText);
        // The watcher is attached before the prefill below, so the setText there also updates
        // enteredText and the preview.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                enteredText = s.toString();
                previewText.setText(enteredText);
            }
        });
        if (getIntent().hasExtra("new_TEXT")) {
            input.setText(getIntent().getStringExtra("new_TEXT"));
            // new_color is the colour int written as a decimal string, for example "-16777216" for
            // opaque black. A hex string such as "#000000" makes parseInt throw.
            textColor = Integer.parseInt(getIntent().getStringExtra("new_color"));
            fontPosition = getIntent().getIntExtra("new_fontpos", 0);
            textId = getIntent().getIntExtra("new_getid", 0);
        }
        // An empty fonts folder, or a new_fontpos beyond the end of the list, makes this get
        // throw.
        fontName = fontPaths.get(fontPosition);
        previewText.setTextColor(textColor);
        previewText.setTypeface(Typeface.createFromAsset(getAssets(), fontName));

        RecyclerView fontList = findViewById(R.id.fontList);
        fontList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        fontList.setAdapter(new FontAdapter(this));

        ColorSelectListener colorListener = new TextAddColorListener(this);
        LinearLayout colors = findViewById(R.id.colorContainer);
        // Color.parseColor throws on a malformed entry, so every array item must be a valid colour
        // string.
        for (String hex : getResources().getStringArray(R.array.text_colors)) {
            int color = Color.parseColor(hex);
            View swatch = new View(this);
            swatch.setBackgroundColor(color);
            // Each lambda captures its own hex and color, so a tap reports that swatch's values.
            swatch.setOnClickListener(v -> colorListener.onColorSelected(hex, color));
            // A width of 0 with weight 1 gives every swatch an equal share of the row.
            colors.addView(swatch, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        findViewById(R.id.backButton).setOnClickListener(new TextAddBackListener(this));
        findViewById(R.id.doneButton).setOnClickListener(new TextAddDoneListener(this));
    }

    /** The fonts, each shown as a sample in itself. */
    public static class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
        public final TextAddActivity activity;

        public FontAdapter(TextAddActivity activity) {
            this.activity = activity;
        }

        @Override
        public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are built in code, and setTextSize treats 24 as sp.
            TextView view = new TextView(activity);
            view.setTextSize(24);
            view.setPadding(16, 16, 16, 16);
            return new FontViewHolder(view);
        }

        @Override
        public void onBindViewHolder(FontViewHolder holder, int position) {
            TextView view = (TextView) holder.itemView;
            view.setText("Abc");
            // A Typeface is created from the asset on every bind, so each row shows "Abc" in its
            // own font.
            view.setTypeface(Typeface.createFromAsset(activity.getAssets(), activity.fontPaths.get(position)));
            // A fresh listener on each bind ties the tap to the holder that now shows this
            // position.
            view.setOnClickListener(new FontItemClickListener(this, holder));
        }

        @Override
        public int getItemCount() {
            // The count tracks fontPaths, which is filled in onCreate before this adapter is set.
            return activity.fontPaths.size();
        }

        public static class FontViewHolder extends RecyclerView.ViewHolder {
            public FontViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
