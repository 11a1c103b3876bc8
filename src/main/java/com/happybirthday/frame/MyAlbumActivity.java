/*
 * Shows the PNGs in MainActivity.saveFolder as a grid of cropped thumbnails and opens
 * ImageShareActivity on the tapped one. The list is rebuilt in onResume, so a picture deleted on
 * the share screen is gone on return. Like the share screen, it requests an interstitial and shows
 * it on Back once one has loaded.
 */
package com.happybirthday.frame;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;

import app.listeners.ActionClickListener;
import app.listeners.MyAlbumCallback;
import app.listeners.MyAlbumLoadCallback;
import appbase.BaseActivity;
import fullscreenads.FullScreenAd;

/**
 * A grid of the saved pictures; a tap opens one.
 */
public class MyAlbumActivity extends BaseActivity {
    public FullScreenAd interstitialAd;
    private ArrayAdapter<File> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_album);
        // Resource id 0 is never inflated, because getView builds or reuses a plain ImageView
        // itself.
        adapter = new ArrayAdapter<File>(this, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled views are reused as they are, so each property is set again below for
                // the new position.
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                view.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setImageURI(Uri.fromFile(getItem(position)));
                return view;
            }
        };
        GridView grid = findViewById(R.id.albumGrid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(this, ImageShareActivity.class).putExtra("imagePath", adapter.getItem(position).getPath())));
        findViewById(R.id.backButton).setOnClickListener(new ActionClickListener(this, 2));
        FullScreenAd.load(this, "interstitial", new MyAlbumLoadCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.clear();
        // listFiles returns null when the folder is missing or unreadable, which leaves the grid
        // empty. Its order is not guaranteed. The suffix test is case-sensitive, so "A.PNG" is
        // skipped.
        File[] files = MainActivity.saveFolder.listFiles((dir, name) -> name.endsWith(".png"));
        if (files != null) {
            adapter.addAll(files);
        }
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd != null) {
            interstitialAd.setEventListener(new MyAlbumCallback());
            interstitialAd.show(this);
        }
        super.onBackPressed();
    }
}
