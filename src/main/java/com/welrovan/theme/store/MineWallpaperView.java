/*
 * Tab that lists every regular file in the wallpaper folder in a RecyclerView. initView builds the
 * list and adapter and then calls loadWallpapers, which rescans the folder and refreshes the
 * adapter. A successfully picked image matching REQUEST_PICK_IMAGE is handed to
 * WallpaperSetActivity, and release empties the list.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import java.io.File;
import java.util.ArrayList;

import app.theme.wallpaper.MineWallpaperAdapter;
import app.theme.wallpaper.MineWallpaperItem;

public class MineWallpaperView extends TabView {
    /**
     * Results whose request code differs from this value are ignored by handleActivityResult.
     */
    public static final int REQUEST_PICK_IMAGE = 1201;
    public final Activity activity;
    public final ArrayList wallpapers = new ArrayList();
    public Drawable placeholder;
    public MineWallpaperAdapter adapter;

    public MineWallpaperView(Activity activity, AttributeSet attrs) {
        super(activity, attrs);
        this.activity = activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        placeholder = ContextCompat.getDrawable(activity, R.drawable.ic_wallpaper_default_images);
        RecyclerView recyclerView = new RecyclerView(activity);
        addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The adapter receives this view and the activity.
        adapter = new MineWallpaperAdapter(this, activity);
        // The span lookup is attached before the layout manager is set on the list, so spans apply
        // from the first layout pass.
        adapter.layoutManager.setSpanSizeLookup(adapter.spanSizeLookup);
        recyclerView.setLayoutManager(adapter.layoutManager);
        recyclerView.setAdapter(adapter);
        // Runs after the adapter exists, so the first scan also notifies it.
        loadWallpapers();
    }

    public void loadWallpapers() {
        // Clearing first makes a rescan replace the items rather than append, so files deleted
        // since the last scan drop out.
        wallpapers.clear();
        File[] files = new File(WallpaperSetActivity.WALLPAPER_DIR).listFiles();
        // listFiles returns null when the folder is missing or unreadable; the list then stays
        // empty.
        if (files != null) {
            for (File file : files) {
                // Subfolders are skipped and no file type is checked, so any regular file becomes
                // an item, in listFiles order, which has no set ordering.
                if (file.isFile()) {
                    wallpapers.add(new MineWallpaperItem(file.getPath()));
                }
            }
        }
        // The adapter is null when this runs before initView.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Needs a matching code, RESULT_OK and a non-null data URI; a cancelled pick does nothing.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            activity.startActivity(new Intent(activity, WallpaperSetActivity.class).setData(data.getData()));
        }
    }

    @Override
    public void release() {
        // Drops the items; loadWallpapers refills them from the folder.
        wallpapers.clear();
    }
}
