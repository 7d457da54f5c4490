/*
 * Grid of wallpapers grouped under category headers. setData flattens categories and wallpapers
 * into one section list, which both the adapter and the span lookup read by position. Headers are
 * type 8 and span all three columns, while wallpapers are type 2 and take one cell each.
 */
package com.liveeffectlib.category;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.wallpaper.WallpaperItem;

import java.util.List;

import app.wallpaper.ui.WallpaperListAdapter;
import app.wallpaper.ui.WallpaperSection;
import app.wallpaper.ui.WallpaperSectionList;

public class CategoryRecycleView extends RecyclerView {
    /**
     * Shared by the adapter and the span lookup so both see the same positions; any change to
     * items must be followed by notifyDataSetChanged.
     */
    private final WallpaperSectionList sections = new WallpaperSectionList();

    public CategoryRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return ((WallpaperSection) sections.items.get(position)).type == 8 ? 3 : 1;
            }
        });
        setLayoutManager(layoutManager);
        setAdapter(new WallpaperListAdapter(context, sections));
    }

    public void setData(List wallpapers, List categories) {
        sections.items.clear();
        // Category order decides header order, and within a category wallpapers keep their list
        // order. Categories [A, B] with wallpapers a1(A), b1(B), a2(A) give A, a1, a2, B, b1. A
        // wallpaper whose category matches no entry is left out, and a category listed twice
        // repeats its header and wallpapers.
        for (Object category : categories) {
            WallpaperSection title = new WallpaperSection();
            title.type = 8;
            title.title = (String) category;
            sections.items.add(title);
            for (Object o : wallpapers) {
                WallpaperItem item = (WallpaperItem) o;
                // A null category entry throws here, while a wallpaper with a null category simply
                // never matches.
                if (category.equals(item.category)) {
                    WallpaperSection section = new WallpaperSection();
                    section.type = 2;
                    section.wallpaperItem = item;
                    sections.items.add(section);
                }
            }
        }
        getAdapter().notifyDataSetChanged();
    }
}
