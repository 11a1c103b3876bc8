package app.listeners;

import android.view.View;

import com.happybirthday.frame.MainActivity;

import java.io.File;

/**
 * Opens the picker in "gallery" mode; FileClickListener passes "file" instead.
 */
public class GalleryClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public GalleryClickListener(MainActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {
        File file = MainActivity.saveFolder;
        activity.openPicker("gallery");
    }
}
