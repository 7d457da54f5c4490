/*
 * Three-column wallpaper grid that loads its data through WallpaperLoadTask and receives it back
 * as the task's LoadCallback. Each delivery, whether first or updated, replaces the whole section
 * list. When isMine is set, only wallpapers whose id is in LikeManager.likedWallpapers are kept.
 */
package com.liveeffectlib.wallpaper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.wallpaper.ui.WallpaperListAdapter;
import app.wallpaper.ui.WallpaperSection;
import app.wallpaper.ui.WallpaperSectionList;
import likes.LikeManager;
import wallpaperui.LoadCallback;
import wallpaperui.WallpaperLoadTask;

public class MineWallpaperRecyclerView extends RecyclerView implements LoadCallback {
    public boolean isLive;
    public boolean isLocal;
    public boolean isMine;
    public int mode;
    /**
     * Shared with the adapter, which sees changes only after notifyDataSetChanged.
     */
    private final WallpaperSectionList sections = new WallpaperSectionList();

    public MineWallpaperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(new WallpaperListAdapter(context, sections));
    }

    public void loadWallpapers() {
        // A new task is made for each call, and the view is set as its callback before execute so
        // no result is missed.
        WallpaperLoadTask task = new WallpaperLoadTask(getContext());
        task.callback = this;
        task.execute();
    }

    @Override
    public void onDataLoaded(ArrayList<Object> wallpapers, ArrayList<Object> categories) {
        sections.items.clear();
        for (Object o : wallpapers) {
            WallpaperItem item = (WallpaperItem) o;
            // The liked check reads the shared liked set at the moment of delivery, so a wallpaper
            // liked later appears only after another load.
            if (!isMine || LikeManager.likedWallpapers.contains(item.id)) {
                WallpaperSection section = new WallpaperSection();
                // Only type 2 entries are added, with no category headers.
                section.type = 2;
                section.wallpaperItem = item;
                sections.items.add(section);
            }
        }
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDataUpdated(ArrayList<Object> wallpapers, ArrayList<Object> categories) {
        // Updates are handled exactly like the first load, and categories are ignored in both.
        onDataLoaded(wallpapers, categories);
    }
}
