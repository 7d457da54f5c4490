/*
 * Shows a wallpaper so it can be cropped and set. onCreate first decodes the intent's data uri.
 * When there is no uri, it falls back to the serialized "wallpaper_data" item, which
 * WallpaperSetActivity.loadPicture supplies, possibly after a download. A CropTypeListener reacts
 * to the screen-type radio group, and a ClickActionListener drives the set button. Both receive
 * this activity, so its public fields are the state they share. cropBitmap scales an oversized
 * bitmap down to the screen height.
 */
package com.welrovan.theme.store;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.model.s10.launcher.R;
import com.welrovan.theme.store.view.CropImageView;

import java.io.InputStream;

import app.theme.wallpaper.CropTypeListener;
import app.clicks.ClickActionListener;
import themedata.WallpaperItem2;

public class WallpaperCropperActivity extends AppCompatActivity {
    public CropImageView cropImageView;
    public CropImageView cropView;
    public RadioGroup screenTypeGroup;
    public WallpaperManager wallpaperManager;
    public Uri wallpaperUri;
    public WallpaperItem2 wallpaperItem;
    public boolean isForResult;
    public boolean directApply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_cropper_activity);
        wallpaperManager = WallpaperManager.getInstance(this);
        cropImageView = findViewById(R.id.crop_image_view);
        // Both fields point at the same view, so code using either name acts on one image.
        cropView = cropImageView;
        screenTypeGroup = findViewById(R.id.screen_type_group);
        wallpaperUri = getIntent().getData();
        wallpaperItem = (WallpaperItem2) getIntent().getSerializableExtra("wallpaper_data");
        // getCallingActivity is non-null only when this screen was started with
        // startActivityForResult.
        isForResult = getCallingActivity() != null;
        directApply = getIntent().getBooleanExtra("direct_apply", false);
        Bitmap bitmap = null;
        try {
            if (wallpaperUri != null) {
                try (InputStream in = getContentResolver().openInputStream(wallpaperUri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When nothing was decoded this sets a null bitmap, leaving the view empty until the
        // fallback below delivers one.
        cropImageView.setImageBitmap(bitmap);
        // A uri always takes precedence; the item's picture arrives through a callback, possibly
        // later, once a download ends.
        if (wallpaperUri == null && wallpaperItem != null) {
            WallpaperSetActivity.loadPicture(this, wallpaperItem, cropImageView::setImageBitmap);
        }
        CropTypeListener listener = new CropTypeListener(this);
        screenTypeGroup.setOnCheckedChangeListener(listener);
        // The listener is run once with the button already checked, so the state it sets holds
        // before the user changes anything.
        listener.onCheckedChanged(screenTypeGroup, screenTypeGroup.getCheckedRadioButtonId());
        findViewById(R.id.set_wallpaper_button).setOnClickListener(new ClickActionListener(this, 11));
    }

    public Bitmap cropBitmap(Bitmap bitmap) {
        int maxHeight = getResources().getDisplayMetrics().heightPixels;
        // Null bitmaps, an unknown screen height and bitmaps no taller than the screen are
        // returned as they are.
        if (bitmap == null || maxHeight <= 0 || bitmap.getHeight() <= maxHeight) {
            return bitmap;
        }
        // The width keeps the aspect ratio, e.g. 2000x4000 with a 2000-pixel screen gives
        // 1000x2000; the floor of 1 stops a very thin bitmap rounding to zero width.
        int width = Math.max(1, bitmap.getWidth() * maxHeight / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, width, maxHeight, true);
    }
}
