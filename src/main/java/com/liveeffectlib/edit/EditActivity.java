/*
 * Activity that shows the preview image of the wallpaper item passed under extra_wallpaper_item,
 * loaded by Glide into live_edit_image; without that extra the image stays empty. Its static
 * requestCode, editMode and defaultFlag are plain shared values other code can read or change.
 */
package com.liveeffectlib.edit;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.model.s10.launcher.R;

public class EditActivity extends AppCompatActivity {

    public static int requestCode = 1001;
    public static int editMode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_edit_activity);
        WallpaperItem item = getIntent().getParcelableExtra("extra_wallpaper_item");
        if (item != null) {
            Glide.with(this).load(item.previewUrl).into((ImageView) findViewById(R.id.live_edit_image));
        }
    }

    public static int defaultFlag = 0;
}
