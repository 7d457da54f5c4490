/*
 * Previews one wallpaper and sets it. onCreate takes the image from the intent's data uri, or else
 * from the serialized "wallpaper_data" item through loadPicture. The edit button passes both on to
 * WallpaperCropperActivity. A prime wallpaper for a user without prime goes through
 * WallpaperSetClickListener with an ad placement and a loading dialog; all others run
 * SetWallpaperTask directly. The static helpers load item pictures and write PNG copies, either
 * into WALLPAPER_DIR with a timestamp name or to a given path.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.model.s10.launcher.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import ads.AdPlacement;
import app.theme.wallpaper.LoadingDialog;
import app.theme.wallpaper.ModeHandler;
import app.theme.wallpaper.SetWallpaperTask;
import app.theme.wallpaper.WallpaperSetClickListener;
import app.theme.wallpaper.WallpaperSetParams;
import themedata.WallpaperItem2;

public class WallpaperSetActivity extends AppCompatActivity {
    /**
     * Built once from the external storage root when the class loads; saveWallpaperBitmap writes
     * here.
     */
    public static final String WALLPAPER_DIR = Environment.getExternalStorageDirectory() + "/.ThemePlay/wallpaper/";
    public Uri wallpaperUri;
    public WallpaperItem2 wallpaperItem;
    public ImageView previewImage;
    public DisplayMetrics displayMetrics;
    public Handler handler;
    public boolean wallpaperSet;
    public boolean rewarded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_set_activity);
        displayMetrics = getResources().getDisplayMetrics();
        previewImage = findViewById(R.id.set_wallpaper_largeImageview);
        handler = new ModeHandler(this, 0);
        wallpaperUri = getIntent().getData();
        wallpaperItem = (WallpaperItem2) getIntent().getSerializableExtra("wallpaper_data");
        Bitmap bitmap = null;
        try {
            // A uri is decoded at once; an item is loaded through a callback that may only run
            // after a download.
            if (wallpaperUri != null) {
                try (InputStream in = getContentResolver().openInputStream(wallpaperUri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } else if (wallpaperItem != null) {
                loadPicture(this, wallpaperItem, previewImage::setImageBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The preview is only replaced when the uri decode succeeded, so a failed decode leaves
        // the layout's image.
        if (bitmap != null) {
            previewImage.setImageBitmap(bitmap);
        }
        // Both the uri and the item are passed, and the cropper again prefers the uri.
        findViewById(R.id.edit).setOnClickListener(v -> startActivity(new Intent(this, WallpaperCropperActivity.class)
                .setData(wallpaperUri).putExtra("wallpaper_data", wallpaperItem)));
        // Only a prime wallpaper shown to a user without prime takes the ad-gated listener.
        if (getIntent().getBooleanExtra("isPrimeWallpaper", false) && !KKStoreTabHostActivity.isPrimeUser(this)) {
            findViewById(R.id.wallpaperset).setOnClickListener(new WallpaperSetClickListener(this, getApplication(),
                    new AdPlacement(), new WallpaperSetParams(), new LoadingDialog(this, R.layout.progress_loading_layout)));
        } else {
            findViewById(R.id.wallpaperset).setOnClickListener(v ->
                    new SetWallpaperTask(this, getApplicationContext(), 3).execute());
        }
    }

    /** Hands show the item's picture: its file, else its url fetched into the download folder (which becomes its path). */
    public static void loadPicture(Context context, WallpaperItem2 item, java.util.function.Consumer<Bitmap> show) {
        // A download happens only when the item has no path and a nonempty url; a url ending in
        // /abc.jpg is saved as res/wallpaper/abc.jpg under the app's external files folder.
        if (item.path == null && item.url != null && !item.url.isEmpty()) {
            File file = new File(context.getExternalFilesDir(null), "res/wallpaper/" + item.url.substring(item.url.lastIndexOf('/') + 1));
            com.lib.request.Request.Companion.download(context, item.url, file, downloaded -> {
                // A failed download never calls show, so the caller's view keeps whatever it had.
                if (downloaded == null) return;
                item.path = downloaded.getPath();
                show.accept(BitmapFactory.decodeFile(item.path));
            });
        } else if (item.path != null) {
            // A path that fails to decode hands show a null bitmap.
            show.accept(BitmapFactory.decodeFile(item.path));
        }
    }

    public static void saveMineWallpaper(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // The current time in milliseconds names the file, so each save makes a new PNG rather
            // than replacing an earlier one.
            saveWallpaperBitmap(BitmapFactory.decodeStream(in), String.valueOf(System.currentTimeMillis()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveWallpaperBitmap(Bitmap bitmap, String name) {
        File dir = new File(WALLPAPER_DIR);
        // The folder is created first because FileOutputStream fails when the parent folder is
        // missing.
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveAppliedUri(Context context, Uri uri) {
        saveMineWallpaper(context, uri);
    }

    public static void saveAppliedBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        // A bare file name has no parent, and then no folder is created.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
