/*
 * Shows the wallpapers passed in the launching intent as a three-column grid. The title comes from
 * "extra_title", and each WallpaperItem in "extra_wallpaper_items" is wrapped in a type 2 section.
 * A WallpaperListAdapter then renders the resulting section list.
 */
package com.liveeffectlib.wallpaper;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import java.util.ArrayList;

import app.wallpaper.ui.WallpaperListAdapter;
import app.wallpaper.ui.WallpaperSection;
import app.wallpaper.ui.WallpaperSectionList;

public class WallpaperListActivity extends AppCompatActivity {

    /**
     * Public, static and not final, so any class can read or change this request code; it starts
     * at 1002.
     */
    public static int requestCode = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_wallpaper_list_activity);
        ((TextView) findViewById(R.id.live_list_title)).setText(getIntent().getStringExtra("extra_title"));
        ArrayList<WallpaperItem> items = getIntent().getParcelableArrayListExtra("extra_wallpaper_items");
        WallpaperSectionList sections = new WallpaperSectionList();
        // A missing list leaves sections empty and the grid blank rather than failing.
        if (items != null) {
            for (WallpaperItem item : items) {
                WallpaperSection section = new WallpaperSection();
                section.type = 2;
                section.wallpaperItem = item;
                sections.items.add(section);
            }
        }
        RecyclerView list = findViewById(R.id.live_list_recycler);
        // No span lookup is set here, so every section takes one of the three columns.
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(new WallpaperListAdapter(this, sections));
    }
}
