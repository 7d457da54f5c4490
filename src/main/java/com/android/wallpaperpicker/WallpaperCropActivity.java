/*
 * Shows the image from the launching Intent's data URI full screen, with a spinner and a
 * set-wallpaper button. It then crops the decoded bitmap to the screen's aspect ratio and makes it
 * the system wallpaper. loadImage decodes on the calling thread, records alignLeft and hides the
 * spinner. setWallpaper uses the bitmap and alignment that loadImage left, then finishes the
 * activity.
 */
package com.android.wallpaperpicker;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.model.s10.launcher.R;

import java.io.InputStream;

public class WallpaperCropActivity extends Activity {
    public View progressView;
    public ImageView cropView;
    public Bitmap bitmap;
    public boolean alignLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        cropView = new ImageView(this);
        cropView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // -1 is MATCH_PARENT for both sides, so the image fills the frame; the -2 values below are
        // WRAP_CONTENT.
        root.addView(cropView, -1, -1);
        progressView = new ProgressBar(this);
        root.addView(progressView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        Button set = new Button(this);
        set.setText(R.string.set_wallpaper);
        set.setOnClickListener(v -> setWallpaper());
        root.addView(set, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        // With no data URI nothing is loaded, so the spinner keeps showing and the button does
        // nothing.
        if (getIntent().getData() != null) loadImage(getIntent().getData(), null, false);
    }

    public void loadImage(Uri uri, Runnable onLoad, boolean alignLeft) {
        this.alignLeft = alignLeft;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // decodeStream gives null for data it cannot decode, and any open or read error also
            // leaves bitmap null.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            bitmap = null;
        }
        // The preview alignment matches the crop: left-aligned shows from the start edge,
        // otherwise centered, just as x is chosen in setWallpaper.
        cropView.setScaleType(alignLeft ? ImageView.ScaleType.FIT_START : ImageView.ScaleType.CENTER_CROP);
        cropView.setImageBitmap(bitmap);
        if (progressView != null) progressView.setVisibility(View.GONE);
        if (onLoad != null) onLoad.run();
    }

    public void setWallpaper() {
        // Without a bitmap the button does nothing and the activity stays open.
        if (bitmap == null) return;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Taking the larger ratio makes the image cover the screen; the crop is the screen size
        // divided by scale. For a 1080x1920 screen and a 2000x2000 image: scale = max(0.54, 0.96)
        // = 0.96, w = round(1080/0.96) = 1125, h = 2000.
        float scale = Math.max((float) dm.widthPixels / bitmap.getWidth(), (float) dm.heightPixels / bitmap.getHeight());
        // min stops rounding from pushing the crop past the image edge.
        int w = Math.min(bitmap.getWidth(), Math.round(dm.widthPixels / scale));
        int h = Math.min(bitmap.getHeight(), Math.round(dm.heightPixels / scale));
        // Left-aligned crops start at x 0; centered ones, in the example above, start at
        // (2000-1125)/2 = 437.
        int x = alignLeft ? 0 : (bitmap.getWidth() - w) / 2;
        try {
            // Vertically the crop is always centered; any failure is only printed, and the
            // activity still finishes.
            WallpaperManager.getInstance(this).setBitmap(Bitmap.createBitmap(bitmap, x, (bitmap.getHeight() - h) / 2, w, h));
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
