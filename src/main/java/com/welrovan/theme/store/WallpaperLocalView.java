/*
 * A tab that shows saved PNG wallpapers in a grid, with a picker cell and a button for the
 * wallpaper wall guide. initView builds the views and the adapter, then calls loadWallpapers,
 * which refills wallpaperPaths from LikeManager.wallpaperPath. Tapping a saved file, or picking an
 * image whose result reaches handleActivityResult, opens WallpaperSetActivity with that uri.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridView;

import androidx.core.content.ContextCompat;

import com.midelor.wallpaperwall.WallpaperWallGuideActivity;
import com.model.s10.launcher.R;

import java.io.File;
import java.util.ArrayList;

import app.theme.wallpaper.WallpaperLocalAdapter;
import likes.LikeManager;

public class WallpaperLocalView extends TabView {
    /**
     * The picker is started under this code, and handleActivityResult acts only on results
     * carrying it.
     */
    public static final int REQUEST_CHOOSE_IMAGE = 1202;
    public final Activity activity;
    /**
     * Holds file path strings; grid positions are offset by one from this list because position 0
     * is the picker cell.
     */
    public final ArrayList wallpaperPaths = new ArrayList();
    public Drawable placeholder;
    public WallpaperLocalAdapter adapter;

    public WallpaperLocalView(Activity activity, AttributeSet attrs) {
        super(activity, attrs);
        this.activity = activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        placeholder = ContextCompat.getDrawable(activity, R.drawable.ic_wallpaper_default_images);
        GridView gridView = new GridView(activity);
        gridView.setNumColumns(getResources().getInteger(R.integer.theme_gire_wallpaper_column));
        addView(gridView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        adapter = new WallpaperLocalAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Position 0 opens the image picker; any other position maps to index position-1, so
            // position 3 opens the third saved path.
            if (position == 0) {
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_CHOOSE_IMAGE);
            } else {
                Uri uri = Uri.fromFile(new File((String) wallpaperPaths.get(position - 1)));
                activity.startActivity(new Intent(activity, WallpaperSetActivity.class).setData(uri));
            }
        });
        Button wall = new Button(activity);
        wall.setText(R.string.wallpaper_wall_title);
        wall.setOnClickListener(v -> activity.startActivity(new Intent(activity, WallpaperWallGuideActivity.class)));
        addView(wall, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // This runs after the adapter is set, so the notify in loadWallpapers reaches the grid.
        loadWallpapers();
    }

    public void loadWallpapers() {
        wallpaperPaths.clear();
        // listFiles returns null when the directory is missing or unreadable, which leaves the
        // list empty.
        File[] files = new File(LikeManager.wallpaperPath).listFiles();
        if (files != null) {
            for (File file : files) {
                // Only regular files ending in .png count; subfolders and other formats are
                // skipped.
                if (file.isFile() && file.getName().endsWith(".png")) {
                    wallpaperPaths.add(file.getPath());
                }
            }
        }
        // The adapter is null before initView, so an early call only fills the list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or a result with no uri, does nothing.
        if (requestCode == REQUEST_CHOOSE_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            activity.startActivity(new Intent(activity, WallpaperSetActivity.class).setData(data.getData()));
        }
    }

    @Override
    public void release() {
        // Only the path list is emptied; the adapter is not notified here.
        wallpaperPaths.clear();
    }
}
