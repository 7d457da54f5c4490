package com.welrovan.theme.store;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s10.launcher.R;
import com.welrovan.theme.store.config.ThemeConfigService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

import app.theme.wallpaper.ThemeLatestAdapter;
import app.theme.wallpaper.ThemeSortAdapter;
import common.AdCallback;
import comparator.ThemeComparator;
import themedata.ThemeConfig;

public class ThemeTabActivity extends AppCompatActivity {
    public static boolean preloadResources;
    public final ArrayList<ThemeConfig> themes = new ArrayList<>();
    public ThemeLatestAdapter adapter;
    public int sortBy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdCallback.initScreenSize(this);
        setContentView(R.layout.theme_tab_activity);
        ThemeConfigService.loadConfig(this);
        loadThemes(ThemeConfigService.getConfigJson());
        adapter = new ThemeLatestAdapter(this, themes);
        ((GridView) findViewById(R.id.grid_view)).setAdapter(adapter);
    }

    public void loadThemes(String json) {
        themes.clear();
        if (json == null) return;
        try {
            JSONArray array = new JSONObject(json).getJSONArray("themes");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                ThemeConfig theme = new ThemeConfig();
                theme.themeName = o.optString("theme_name");
                theme.themeId = o.optInt("theme_id");
                theme.likeCount = o.optInt("theme_like");
                theme.zipSize = o.optDouble("zip_size");
                theme.isPrime = o.optInt("prime_tag") == 1;
                JSONArray previews = o.optJSONArray("theme_preview");
                for (int j = 0; previews != null && j < previews.length(); j++) {
                    theme.previews.add(Uri.encode(previews.getString(j), "-![.:/,%?&=]"));
                }
                if (!theme.previews.isEmpty()) theme.previewUrl = theme.previews.get(0);
                theme.zipUrl = Uri.encode(o.optString("zip_url"), "-![.:/,%?&=]");
                theme.isOnline = true;
                theme.packageName = "com.welrovan.theme." + theme.themeName;
                theme.position = i;
                themes.add(theme);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Collections.sort(themes, new ThemeComparator(sortBy));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.theme_sort);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int[] ids = {0, 4};
        String[] labels = {getString(R.string.theme_sort_latest), getString(R.string.theme_sort_popular)};
        new MaterialAlertDialogBuilder(this)
                .setAdapter(new ThemeSortAdapter(this, ids, sortBy, labels), (dialog, which) -> {
                    sortBy = ids[which];
                    Collections.sort(themes, new ThemeComparator(sortBy));
                    adapter.notifyDataSetChanged();
                })
                .show();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.release();
    }

    public void switchTab(int tab) {
        sortBy = new int[]{0, 4}[tab];
        Collections.sort(themes, new ThemeComparator(sortBy));
        adapter.notifyDataSetChanged();
    }
}
