/*
 * Three-column wallpaper grid whose adapter and span lookup share one WallpaperSectionList.
 * setItems rebuilds that list from scratch in a fixed order: sections of types 1, 16 and 32, then
 * a type 4 section holding every item sorted by WallpaperComparator(0), then a type 8 title using
 * wallpaper_tab_latest, then one type 2 section per item. It finally tells the adapter to redraw.
 */
package com.liveeffectlib.wallpaper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.wallpaper.ui.WallpaperListAdapter;
import app.wallpaper.ui.WallpaperSection;
import app.wallpaper.ui.WallpaperSectionList;
import themeui.WallpaperComparator;

public class WallpaperRecyclerView extends RecyclerView {
    public boolean filterWhenType = true;
    public boolean enableSort = true;
    private final WallpaperSectionList sections = new WallpaperSectionList();

    public WallpaperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the live section list, so that list must stay in step with the adapter;
                // setItems notifies after every rebuild.
                int type = ((WallpaperSection) sections.items.get(position)).type;
                // Types 4 and 8 span all 3 columns; any other type takes 1, so three type 2 items
                // share a row.
                return type == 4 || type == 8 ? 3 : 1;
            }
        });
        setLayoutManager(layoutManager);
        setAdapter(new WallpaperListAdapter(context, sections));
    }

    public void setItems(List items) {
        // The copy leaves the caller's list unsorted; an element that is not a WallpaperItem fails
        // at the cast in the item loop.
        ArrayList list = new ArrayList(items);
        if (enableSort) {
            Collections.sort(list, new WallpaperComparator(0));
        }
        sections.items.clear();
        for (int type : new int[]{1, 16, 32}) {
            WallpaperSection entry = new WallpaperSection();
            entry.type = type;
            sections.items.add(entry);
        }
        // Sorted with the same comparator as list, so with enableSort on, the type 4 section and
        // the type 2 sections show the same order.
        ArrayList liked = new ArrayList(items);
        Collections.sort(liked, new WallpaperComparator(0));
        WallpaperSection topLike = new WallpaperSection();
        topLike.type = 4;
        topLike.items = liked;
        sections.items.add(topLike);
        WallpaperSection title = new WallpaperSection();
        title.type = 8;
        title.titleResId = R.string.wallpaper_tab_latest;
        sections.items.add(title);
        for (Object item : list) {
            WallpaperSection section = new WallpaperSection();
            section.type = 2;
            section.wallpaperItem = (WallpaperItem) item;
            sections.items.add(section);
        }
        getAdapter().notifyDataSetChanged();
    }
}
