/*
 * Opens the wallpaper set screen for one wallpaper when its cell is tapped, passing the wallpaper
 * and its prime flag as extras.
 */
package app.theme.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welrovan.theme.store.WallpaperSetActivity;

import themedata.WallpaperItem2;

public final class CategoryItemClickListener implements View.OnClickListener {
    public final int kind;
    public final WallpaperCategoryAdapter2 adapter;
    public final WallpaperItem2 item;

    public CategoryItemClickListener(int kind, WallpaperCategoryAdapter2 adapter, WallpaperItem2 item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The screen is launched with the adapter's context, whatever context the adapter was
        // built with.
        Context context = adapter.context;
        context.startActivity(new Intent(context, WallpaperSetActivity.class).putExtra("wallpaper_data", item)
                .putExtra("isPrimeWallpaper", item.isPrime));
    }
}
