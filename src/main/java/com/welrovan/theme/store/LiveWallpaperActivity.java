/*
 * Shows live wallpapers in a two-page legacy ViewPager: a list of the latest wallpapers and a
 * category list, linked to a tab bar that follows page changes both ways. onCreate inflates both
 * pages, adds them to the pager adapter and starts a background load task whose callback receives
 * the results. The static helpers read the saved sort mode and reorder a copy of a wallpaper list
 * before handing it to the wallpaper list view.
 */
package com.welrovan.theme.store;

import app.theme.CallbackHub;

import app.clicks.BrightnessClickListener;

import app.theme.databinding.ThemeTabBindingBase;

import themeui.WallpaperComparator;

import wallpaperui.WallpaperLoadTask;
import wallpaperui.WallpaperPagerAdapter;

import observer.ShapeConfigObserver;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import cache.IconCache2;

import com.liveeffectlib.category.CategoryRecycleView;
import com.liveeffectlib.search.SearchActivity;
import com.liveeffectlib.wallpaper.WallpaperRecyclerView;
import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Activity for displaying live wallpapers.
 */
@Deprecated
public class LiveWallpaperActivity extends AppCompatActivity
        implements ViewPager.OnPageChangeListener
{
    /**
     * Sort mode 0 keeps the loaded order; getSortMode returns it when no preference is stored.
     */
    public static final int DEFAULT_SORT = 0;

    public WallpaperRecyclerView wallpaperRecycler;
    public CategoryRecycleView categoryRecycler;

    public ThemeTabBindingBase binding;

    public View wallpaperView;

    public WallpaperPagerAdapter wallpaperAdapter;

    public final ArrayList wallpaperItems = new ArrayList();

    public final ArrayList categoryItems = new ArrayList();

    @Override
    public final void onBackPressed() {
        // Finishes at once instead of using any default back handling.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.live_wallpaper_tab_activity);
        wallpaperAdapter = new WallpaperPagerAdapter();

        // wallpapers page
        wallpaperView = LayoutInflater.from(this)
                .inflate(R.layout.live_wallpaper_view, null);
        wallpaperRecycler = wallpaperView.findViewById(R.id.wallpaper_recycler_view);
        // Type filtering and sorting inside the list view are turned off, so the displayed order
        // is whatever sortWallpapers passes in.
        wallpaperRecycler.filterWhenType = false;
        wallpaperRecycler.enableSort = false;

        // categories page
        categoryRecycler = (CategoryRecycleView) LayoutInflater.from(this)
                .inflate(R.layout.live_wallpaper_category_view,
                null);

        // The order of addView fixes the page indexes: 0 is the wallpaper list and 1 the
        // categories, which matches the tab indexes added below.
        wallpaperAdapter.addView(wallpaperView);
        wallpaperAdapter.addView(categoryRecycler);
        binding.viewPager.setAdapter(wallpaperAdapter);
        binding.tabBar.addTab(0, getString(R.string.wallpaper_tab_latest),
                new ShapeConfigObserver(this, 12));
        binding.tabBar.addTab(1, getString(R.string.theme_categories_tab_name),
                new IconCache2(this, 8));
        binding.tabBar.bindViewPager(binding.viewPager);
        binding.tabBar.selectTab(0);
        // With this listener and bindViewPager together, swiping a page also moves the tab
        // highlight through onPageSelected.
        binding.viewPager.addOnPageChangeListener(this);
        binding.actionButton.setOnClickListener(new BrightnessClickListener(this, 10));

        WallpaperLoadTask task = new WallpaperLoadTask(getApplicationContext());
        task.callback = new CallbackHub(this, 13);
        task.execute();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the statically held search results so they do not outlive this screen.
        SearchActivity.searchList.clear();
    }

    @Override
    public final void onPageScrolled(int i, float v, int i1) { }

    @Override
    public final void onPageSelected(int i) {
        binding.tabBar.selectTab(i);
    }

    @Override
    public final void onPageScrollStateChanged(int i) { }

    /**
     * Works on a copy, so initList is never reordered. Mode 2 sorts with the comparator, mode 1
     * shuffles, and any other value keeps the original order.
     */
    public static void sortWallpapers(LiveWallpaperActivity activity,
                               ArrayList initList,
                               int sort) {
        ArrayList list = new ArrayList<>(initList);
        if (sort == 2) {
            Collections.sort(list, new WallpaperComparator(0));
        } else if (sort == 1) {
            Collections.shuffle(list);
        }

        activity.wallpaperRecycler.setItems(list);
    }

    public static int getSortMode(Context context) {
        return context.getSharedPreferences("store_pref_file",
                Context.MODE_PRIVATE).getInt("live_wallpaper_sort",
                0);
    }

    public static final int state = 0;

    /**
     * Returns the same value as getSortMode.
     */
    public static int getSortType(Context context) {
        return getSortMode(context);
    }
}
