/*
 * Lets the user pick a clock widget theme from a two-column grid and toggle wallpaper-adaptive
 * clock colour. start() launches it from a Launcher and leaves a weak reference and an exit flag
 * in static fields. onCreate reads the start type and the current theme key and wires the buttons
 * to listener objects. The first window-focus event builds the theme list, marking the entry whose
 * key equals clockThemeKey, and hands it to a ClockThemeAdapter. onItemClick then moves the single
 * selection, and onDestroy may reopen the launcher's widgets view before dropping the reference.
 */
package com.model.s.widget.clock;

import app.theme.ClickDispatcher;

import actions.AdaptWallpaperClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;

import app.clock.widget.ClockThemeAdapter;
import app.clock.widget.ClockThemeItem;
import app.clock.widget.WallpaperColorListener;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.databinding.ClockThemeListViewBinding;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;
import com.umeng.analytics.MobclickAgent;
import com.weather.widget.ThemeBackClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import util.WindowUtils;

public class ClockSettingActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    public ClockThemeListViewBinding binding;
    /**
     * The list is shared with themeAdapter, which reads the selected flags that onItemClick
     * changes in place.
     */
    public ArrayList<ClockThemeItem> themeItems = new ArrayList<ClockThemeItem>();
    public LayoutInflater inflater;

    /**
     * The key of the chosen theme. It starts empty for start type 101, comes from SettingData for
     * 102, stays null for any other type, and is replaced on each new selection.
     */
    public String clockThemeKey;

    /**
     * Set true in onCreate and cleared once the list is built, so onWindowFocusChanged builds the
     * list only once per instance.
     */
    public boolean firstFocus = true;

    /**
     * Position in themeItems of the selected item, or -1 when nothing matched clockThemeKey.
     */
    public int selectedIndex = -1;
    /**
     * Static, so it carries the launcher from start() to the launched instance. Being weak, it
     * does not keep the Launcher alive.
     */
    public static WeakReference launcherRef;

    public int startType;

    /**
     * When still false in onDestroy and showWidgetsOnExit is set, the launcher's widgets view is
     * reopened.
     */
    public boolean widgetsViewShown = false;

    /**
     * Static and set by start() rather than passed in the intent, so it is shared by every
     * instance and the latest start() call wins.
     */
    public static boolean showWidgetsOnExit;

    public ClockThemeAdapter themeAdapter;

    public boolean isDropWidget;

    /**
     * Read from the default SharedPreferences key "clock_color_adapter_wallpaper" (false if
     * absent) and copied to the switch and the adapter.
     */
    public boolean wallpaperColorEnabled = false;

    /**
     * The context is cast to Launcher after startActivity has been called, so callers must pass a
     * Launcher.
     */
    public static void start(Context context, int startType, boolean isDropWidget, boolean showWidgetsOnExit) {
        Intent intent = new Intent(context, ClockSettingActivity.class);
        intent.putExtra("extra_start_type", startType);
        intent.putExtra("extra_is_drop_widget", isDropWidget);
        context.startActivity(intent);
        launcherRef = new WeakReference<Launcher>((Launcher) context);
        ClockSettingActivity.showWidgetsOnExit = showWidgetsOnExit;
    }

    /**
     * selectedIndex is taken before the add, so it equals the new item's index; with four items
     * already present, a selected fifth gets index 4.
     */
    public final void addItem(int layoutId, String key, boolean selected) {
        if (selected) {
            selectedIndex = themeItems.size();
        }
        themeItems.add(new ClockThemeItem(layoutId, key, selected));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        WindowUtils.applyWindowStyle(getWindow());
        WindowUtils.applyWindowFlags(getWindow());
       super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.clock_theme_list_view);
        // A missing extra means 102, which preselects the saved widget theme. 101 leaves the key
        // empty so no entry matches, and any other value leaves it null so none matches either.
        startType = getIntent().getIntExtra("extra_start_type", 102);
        isDropWidget = getIntent().getBooleanExtra("extra_is_drop_widget", false);
        themeItems = new ArrayList<ClockThemeItem>();
        switch (startType) {
            case 101:
                clockThemeKey = "";
                break;
            case 102:
                clockThemeKey = SettingData.getWidgetClockThemeKey(this);
                break;
        }
        inflater = (LayoutInflater) this.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        firstFocus = true;
        // The wallpaper-colour row, its divider and its title are made visible only when this
        // build flag is set; otherwise they keep the layout's visibility.
        if (Utilities.IS_XDROID_LAUNCHER) {
            binding.adaptWallpaperColor.setVisibility(View.VISIBLE);
            binding.dividerLine.setVisibility(View.VISIBLE);
            binding.clockColorTitle.setVisibility(View.VISIBLE);
        }
        // The switch itself takes no taps or focus; the adaptWallpaperColor row is the part with a
        // click listener.
        binding.wallpaperColorSwitch.setFocusable(false);
        binding.wallpaperColorSwitch.setClickable(false);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        wallpaperColorEnabled = prefs.getBoolean("clock_color_adapter_wallpaper", false);
        binding.wallpaperColorSwitch.setChecked(wallpaperColorEnabled);

        binding.adaptWallpaperColor.setOnClickListener(new AdaptWallpaperClickListener(this, 16));
        binding.wallpaperColorSwitch.setOnCheckedChangeListener(new WallpaperColorListener(this));
        binding.cancel.setOnClickListener(new ThemeBackClickListener(this, 1));
        binding.ok.setOnClickListener(new ClickDispatcher(this, 8));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Acts only while the launcher still exists. The widgets view is reopened at most once,
        // and the reference is cleared so later destroys do nothing.
        if (launcherRef != null && launcherRef.get() != null) {
            if (!widgetsViewShown && showWidgetsOnExit) {
                ((Launcher)launcherRef.get()).showWidgetsView(true);
            }
            launcherRef.clear();
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes themeItems directly, relying on the adapter rows matching the list
        // order built in onWindowFocusChanged.
        final ClockThemeItem item = themeItems.get(position);
        // Tapping the already selected item changes nothing.
        if (position != selectedIndex) {
            this.clockThemeKey = item.key;
            item.selected = true;
            // The previous item is unmarked only if there was one, which keeps at most one item
            // selected.
            if (selectedIndex != -1) {
                themeItems.get(selectedIndex).selected = false;
            }
            if (themeAdapter != null) {
                // selectedIndex still holds the old position here, so both rows redraw. Example:
                // moving from 2 to 5 marks item 5, unmarks item 2, refreshes rows 5 and 2, then
                // stores 5.
                this.themeAdapter.notifyItemChanged(position);
                this.themeAdapter.notifyItemChanged(selectedIndex);
            }
            selectedIndex = position;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Umeng analytics session tracking, paired with the onResume call below.
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // The order of these addItem calls is the grid order, so item i is adapter position i. The
        // key strings, not the layout names, are what get matched against clockThemeKey; for
        // example, layout default_4 uses the key "kk_clock_theme_key_default_fourth".
        if (firstFocus) {
            this.themeItems.clear();
            this.addItem(
                    R.layout.clock_widget_theme_default_13,
                    "kk_clock_theme_key_default_13",
                    TextUtils.equals(
                            this.clockThemeKey,
                            "kk_clock_theme_key_default_13"
                    )
            );
            this.addItem(
                    R.layout.clock_widget_theme_default_14,
                    "kk_clock_theme_key_default_14",
                    TextUtils.equals(
                            this.clockThemeKey,
                            "kk_clock_theme_key_default_14"
                    )
            );
            this.addItem(
                    R.layout.clock_widget_theme_default_15,
                    "kk_clock_theme_key_default_15",
                    TextUtils.equals(
                            this.clockThemeKey,
                            "kk_clock_theme_key_default_15"
                    )
            );
            this.addItem(
                    R.layout.clock_widget_theme_default_16,
                    "kk_clock_theme_key_default_16",
                    TextUtils.equals(
                            this.clockThemeKey,
                            "kk_clock_theme_key_default_16"
                    )
            );
            this.addItem(
                    R.layout.clock_widget_theme_default_first,
                    "kk_clock_theme_key_default_first",
                    TextUtils.equals(
                            this.clockThemeKey,
                            "kk_clock_theme_key_default_first"
                    )
            );
            this.addItem(
                    R.layout.clock_widget_theme_default_second,
                    "kk_clock_theme_key_default_second",
                    TextUtils.equals(
                            this.clockThemeKey,
                            "kk_clock_theme_key_default_second"
                    )
            );
            this.addItem(
                    R.layout.clock_widget_theme_default_third,
                    "kk_clock_theme_key_default_third",
                    TextUtils.equals(
                            this.clockThemeKey,
                            "kk_clock_theme_key_default_third"
                    )
            );
            this.addItem(
                    R.layout.clock_widget_theme_default_4,
                    "kk_clock_theme_key_default_fourth",
                    TextUtils.equals(
                            this.clockThemeKey,
                            "kk_clock_theme_key_default_fourth"
                    )
            );
            this.addItem(
                    R.layout.clock_widget_theme_default_5,
                    "kk_clock_theme_key_default_fifth",
                    TextUtils.equals(
                            this.clockThemeKey,
                            "kk_clock_theme_key_default_fifth"
                    )
            );
            this.addItem(
                    R.layout.clock_widget_theme_default_6,
                    "kk_clock_theme_key_default_6",
                    TextUtils.equals(
                            this.clockThemeKey,
                            "kk_clock_theme_key_default_6"
                    )
            );
            this.addItem(
                    R.layout.clock_widget_theme_default_7,
                    "kk_clock_theme_key_default_7",
                    TextUtils.equals(
                            this.clockThemeKey,
                            "kk_clock_theme_key_default_7"
                    )
            );
            this.addItem(
                    R.layout.clock_widget_theme_default_8,
                    "kk_clock_theme_key_default_8",
                    TextUtils.equals(
                            this.clockThemeKey,
                            "kk_clock_theme_key_default_8"
                    )
            );
            this.addItem(
                    R.layout.clock_widget_theme_default_9,
                    "kk_clock_theme_key_default_9",
                    TextUtils.equals(
                            this.clockThemeKey,
                            "kk_clock_theme_key_default_9"
                    )
            );
            this.addItem(
                    R.layout.clock_widget_theme_default_10,
                    "kk_clock_theme_key_default_10",
                    TextUtils.equals(
                            this.clockThemeKey,
                            "kk_clock_theme_key_default_10"
                    )
            );
            this.addItem(
                    R.layout.clock_widget_theme_default_11,
                    "kk_clock_theme_key_default_11",
                    TextUtils.equals(
                            this.clockThemeKey,
                            "kk_clock_theme_key_default_11"
                    )
            );
            this.addItem(
                    R.layout.clock_widget_theme_default_12,
                    "kk_clock_theme_key_default_12",
                    TextUtils.equals(
                            this.clockThemeKey,
                            "kk_clock_theme_key_default_12"
                    )
            );
            themeAdapter = new ClockThemeAdapter(inflater, themeItems);
            // The preference value is copied once, when the adapter is created.
            themeAdapter.wallpaperColorEnabled = wallpaperColorEnabled;
            themeAdapter.itemClickListener = this;
            // A vertical grid with 2 columns.
            binding.clockRvView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
            binding.clockRvView.setAdapter(this.themeAdapter);
            firstFocus = false;
        }
        super.onWindowFocusChanged(hasFocus);
    }
}
