/*
 * Builds a pager of three theme grids, popular, latest and categories, linked to a tab strip, plus
 * sort and search buttons. The latest grid's adapter holds the themes list itself, so
 * showSortDialog sorts that list in place and notifies it, while the popular grid shows its own
 * copy sorted once in onCreate. Tapping a category cell opens NewThemeTabActivity.
 */
package com.welrovan.theme.store;

import android.content.Intent;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s10.launcher.R;
import com.welrovan.theme.store.config.ThemeConfigService;

import java.util.ArrayList;
import java.util.Collections;

import app.theme.databinding.ThemeSearchBinding;
import app.theme.wallpaper.ThemeCategoryAdapter;
import app.theme.wallpaper.ThemeGridAdapter;
import app.theme.wallpaper.ThemeLatestAdapter;
import app.theme.wallpaper.ThemeSortAdapter;
import common.AdCallback;
import comparator.ThemeComparator;
import themedata.ThemeConfig;
import wallpaperui.WallpaperPagerAdapter;

public class ThemeTabActivity extends AppCompatActivity {
    public static boolean preloadResources;
    public final ArrayList<ThemeConfig> themes = new ArrayList<>();
    public ThemeLatestAdapter adapter;
    public ThemeSearchBinding binding;
    public int sortBy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdCallback.initScreenSize(this);
        // The layout is inflated with no parent and the binding is built straight from its root.
        binding = new ThemeSearchBinding(getLayoutInflater().inflate(R.layout.theme_tab_activity, null), null);
        setContentView(binding.getRoot());
        ThemeConfigService.loadConfig(this);
        themes.addAll(ThemeConfigService.getThemes());
        // A separate copy, so sorting it does not reorder the latest tab and later sorts of themes
        // do not affect it.
        ArrayList<ThemeConfig> popular = new ArrayList<>(themes);
        // Comparator mode 4, the mode the sort dialog labels as popular.
        Collections.sort(popular, new ThemeComparator(4));
        adapter = new ThemeLatestAdapter(this, themes);
        WallpaperPagerAdapter pages = new WallpaperPagerAdapter();
        // Array order sets the page order and must line up with titles below.
        BaseAdapter[] adapters = {new ThemeGridAdapter(this, popular), adapter, new ThemeCategoryAdapter(this)};
        int[] titles = {R.string.theme_sort_popular, R.string.theme_sort_latest, R.string.theme_categories_tab_name};
        for (int i = 0; i < adapters.length; i++) {
            GridView grid = new GridView(this);
            grid.setNumColumns(getResources().getInteger(R.integer.theme_grid_columns_online));
            grid.setAdapter(adapters[i]);
            if (adapters[i] instanceof ThemeCategoryAdapter) {
                // The last cell, "More", lists every theme.
                grid.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, NewThemeTabActivity.class)
                        .putExtra("category", position < parent.getCount() - 1 ? (String) view.getTag() : null)));
            }
            pages.addView(grid);
            // Copied to an effectively final local because the lambda cannot capture the changing
            // loop index.
            int tab = i;
            binding.indicatorLayout.addTab(i, getString(titles[i]), v -> switchTab(tab));
        }
        binding.viewpage.setAdapter(pages);
        // Registers the strip as a page listener, so swipes move the tab highlight.
        binding.indicatorLayout.bindViewPager(binding.viewpage);
        // Highlights the first tab, the page a fresh pager shows.
        binding.indicatorLayout.selectTab(0);
        binding.themeSort.setOnClickListener(v -> showSortDialog());
        binding.themeSearch.setOnClickListener(v -> startActivity(new Intent(this, ThemeSearchMainActivity.class)));
    }

    void showSortDialog() {
        // Rows map to comparator modes by position: row 0, latest, gives 0, and row 1, popular,
        // gives 4.
        int[] ids = {0, 4};
        String[] labels = {getString(R.string.theme_sort_latest), getString(R.string.theme_sort_popular)};
        new MaterialAlertDialogBuilder(this)
                .setAdapter(new ThemeSortAdapter(this, ids, sortBy, labels), (dialog, which) -> {
                    sortBy = ids[which];
                    // Only themes, and so only the latest tab, is sorted; the popular copy keeps
                    // its order.
                    Collections.sort(themes, new ThemeComparator(sortBy));
                    adapter.notifyDataSetChanged();
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter is set in onCreate, so it exists by the time onDestroy runs.
        adapter.release();
    }

    /**
     * Called by tab clicks; when the page changes, the pager calls onPageSelected, which updates
     * the strip.
     */
    public void switchTab(int tab) {
        binding.viewpage.setCurrentItem(tab);
    }
}
