/*
 * Runs the home screen. It sets the shared save folder, wires the start, album and more buttons,
 * and gates entry to the editor or the album on the storage permissions. saveFolder is static and
 * is set only here, so EditPhotoActivity.save and MyAlbumActivity.onResume rely on this screen
 * having been created earlier in the process. Permission results come through a Dexter listener.
 * It starts the chosen screen when every permission is granted and shows an explaining dialog when
 * any permission is permanently denied.
 */
package com.happybirthday.frame;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.List;

import app.listeners.ExitDialogListener;
import app.listeners.FileClickListener;
import app.listeners.GalleryClickListener;
import app.listeners.MainCancelListener;
import app.listeners.MainDismissListener;
import app.listeners.MenuClickListener;
import app.listeners.PermissionErrorListener;
import appbase.BaseActivity;

/**
 * Home screen: start editing, open the album, the more menu.
 */
public class MainActivity extends BaseActivity {
    /** Where saved pictures go. */
    public static File saveFolder;
    public View moreButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The folder is a subfolder named after the app under the public Pictures directory.
        // Nothing is created here; saving calls mkdirs.
        saveFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                getString(R.string.app_name));
        findViewById(R.id.startButton).setOnClickListener(new GalleryClickListener(this));
        findViewById(R.id.albumButton).setOnClickListener(new FileClickListener(this));
        moreButton = findViewById(R.id.moreButton);
        moreButton.setOnClickListener(new MenuClickListener(1, this));
    }

    /**
     * Asks for the storage permissions, then opens the editor ("gallery") or the album ("file").
     */
    public void openPicker(String mode) {
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            startActivity(new Intent(MainActivity.this,
                                    mode.equals("gallery") ? EditPhotoActivity.class : MyAlbumActivity.class));
                        } else if (report.isAnyPermissionPermanentlyDenied()) {
                            new AlertDialog.Builder(MainActivity.this)
                                    .setTitle("Need Permissions")
                                    .setMessage("Storage permissions are needed to open and save pictures.")
                                    .setNegativeButton("Cancel", new MainCancelListener())
                                    .show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                        // Goes straight on to the system prompt without showing a rationale of its
                        // own.
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(new PermissionErrorListener(this))
                .check();
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage("Do you want to exit?")
                .setPositiveButton("Yes", new ExitDialogListener(this))
                .setNegativeButton("No", new MainDismissListener())
                .show();
    }
}
