/*
 * Builds the editable sidebar entry list from the saved configuration, then hands the activity to
 * SidebarEditAdapter. Saved keys come first in their saved order, and known keys not yet present
 * follow in KEYS order.
 */
package com.model.s.slidingmenu.custom;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import java.util.ArrayList;

import app.sidebar2.SidebarEditAdapter;
import prefs.PreferenceHelper;

public class SidebarEditActivity extends AppCompatActivity {
    public static final String[] KEYS = {"recent", "theme", "clock", "calendar", "weather", "text_clock", "news", "wallpaper"};
    public final ArrayList<String> sidebarItems = new ArrayList<>();
    public boolean darkMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sidebar_edit_activity);
        // True when the system night mode is on.
        darkMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        String cfg = PreferenceHelper.getInstance(this).getString(R.string.sidebar_list_cfg, "sidebar_pref_name", "sidebar_list_cfg");
        for (String key : cfg.split(";")) {
            // Empty pieces and repeats are skipped: "clock;;news;clock" gives clock, news.
            if (!key.isEmpty() && !sidebarItems.contains(key)) sidebarItems.add(key);
        }
        for (String key : KEYS) {
            // weather is left out when weather_os14 is already listed. Example: starting from
            // clock, news, this adds recent, theme, calendar, weather, text_clock and wallpaper.
            if (!sidebarItems.contains(key) && !(key.equals("weather") && sidebarItems.contains("weather_os14"))) {
                sidebarItems.add(key);
            }
        }
        RecyclerView list = findViewById(R.id.sidebar_edit_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // sidebarItems and darkMode are both set before the adapter is given this activity.
        list.setAdapter(new SidebarEditAdapter(this));
    }
}
