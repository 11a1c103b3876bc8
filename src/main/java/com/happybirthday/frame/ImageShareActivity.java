/*
 * Displays one saved picture, named by the "imagePath" extra, and deletes it only after a Yes/No
 * dialog. An interstitial is requested on create, and its load callback stores the ad in
 * interstitialAd. Back shows that ad when one is present, then finishes as usual.
 */
package com.happybirthday.frame;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.File;

import app.listeners.ActionClickListener;
import app.listeners.DeleteFileListener;
import app.listeners.ImageShareCallback;
import app.listeners.ImageShareLoadCallback;
import app.listeners.ShareDismissListener;
import appbase.BaseActivity;
import fullscreenads.FullScreenAd;

/**
 * Shows one saved picture, which can be deleted.
 */
public class ImageShareActivity extends BaseActivity {
    public String imagePath;
    public FullScreenAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_share);
        // A missing extra leaves this null and new File throws, so callers must always pass
        // imagePath.
        imagePath = getIntent().getStringExtra("imagePath");
        ImageView imageView = findViewById(R.id.imageView);
        imageView.setImageURI(Uri.fromFile(new File(imagePath)));
        findViewById(R.id.backButton).setOnClickListener(new ActionClickListener(this, 1));
        findViewById(R.id.deleteButton).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("Delete this picture?")
                .setPositiveButton("Yes", new DeleteFileListener(this))
                .setNegativeButton("No", new ShareDismissListener())
                .show());
        FullScreenAd.load(this, "interstitial", new ImageShareLoadCallback(this));
    }

    @Override
    public void onBackPressed() {
        // Without a loaded ad, Back just finishes. With one, the ad is shown and the activity
        // still finishes right after, since super runs either way.
        if (interstitialAd != null) {
            interstitialAd.setEventListener(new ImageShareCallback());
            interstitialAd.show(this);
        }
        super.onBackPressed();
    }
}
