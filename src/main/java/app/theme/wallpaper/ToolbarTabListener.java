/*
 * One radio group listener is shared by three screens, chosen by kind. Kind 0 switches the theme
 * store tabs, kind 1 stores the wallpaper wall change interval, and any other kind picks the
 * search engine. Each branch casts the stored activity to its concrete screen, so kind must match
 * the activity passed in or a ClassCastException follows. Tab names and intervals are saved
 * through PreferenceHelper, and the engine is saved in the "engine_style" shared preferences.
 */
package app.theme.wallpaper;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.example.search.SearchActivity;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.midelor.ToolbarActivity;
import com.midelor.wallpaperwall.WallpaperWallPreviewActivity;
import com.model.s10.launcher.R;

import prefs.PreferenceHelper;

public final class ToolbarTabListener implements RadioGroup.OnCheckedChangeListener {

    public final ToolbarActivity activity;
    /**
     * 0 needs a KKStoreTabHostActivity, 1 a WallpaperWallPreviewActivity, and anything else a
     * SearchActivity.
     */
    public final int kind;

    public ToolbarTabListener(ToolbarActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (this.kind) {
            case 0:
                KKStoreTabHostActivity activity = (KKStoreTabHostActivity) this.activity;
                if (checkedId == R.id.theme_tab) {
                    activity.toolbar.setTitle(R.string.play_theme_tab_title);
                    // Pages switch without animation, and "pref_last_display_tab" records the name
                    // of the tab shown.
                    activity.viewPager.setCurrentItem(0, false);
                    PreferenceHelper.getInstance(activity).putString("store_pref_file", "pref_last_display_tab", "THEME");
                } else if (checkedId == R.id.wallpaper_tab) {
                    activity.toolbar.setTitle(R.string.play_wallpaper_tab_title);
                    activity.viewPager.setCurrentItem(1, false);
                    PreferenceHelper.getInstance(activity).putString("store_pref_file", "pref_last_display_tab", "WALLPAPER");
                } else if (checkedId == R.id.mine_tab) {
                    activity.viewPager.setCurrentItem(3, false);
                    PreferenceHelper.getInstance(activity).putString("store_pref_file", "pref_last_display_tab", "MINE");
                } else if (checkedId == R.id.live_wallpaper_tab) {
                    activity.viewPager.setCurrentItem(2, false);
                    PreferenceHelper.getInstance(activity).putString("store_pref_file", "pref_last_display_tab", "LIVE_WALLPAPER");
                }
                break;
            case 1:
                WallpaperWallPreviewActivity wallpaper = (WallpaperWallPreviewActivity) this.activity;
                // Intervals are stored in milliseconds under "interval_times"; for example, 30
                // minutes is 30*60*1000 = 1,800,000 and 12 hours is 43,200,000.
                if (checkedId == R.id.rb_10_min) {
                    PreferenceHelper.getInstance(wallpaper).putLong("wallpaper_wall_prefs", 10 * 60 * 1000L,
                            "interval_times");
                } else if (checkedId == R.id.rb_30_min) {
                    PreferenceHelper.getInstance(wallpaper).putLong("wallpaper_wall_prefs", 30 * 60 * 1000L,
                            "interval_times");
                } else if (checkedId == R.id.rb_1_hour) {
                    PreferenceHelper.getInstance(wallpaper).putLong("wallpaper_wall_prefs", 60 * 60 * 1000L,
                            "interval_times");
                } else if (checkedId == R.id.rb_12_hour) {
                    PreferenceHelper.getInstance(wallpaper).putLong("wallpaper_wall_prefs", 12 * 60 * 60 * 1000L,
                            "interval_times");
                }
                // The wall view's config is flagged after every check change, including ids not
                // matched above.
                wallpaper.binding.wallView.config.intervalChanged = true;
                break;
            default:
                SearchActivity search = (SearchActivity) this.activity;
                // The preferences are reopened in private mode (0) on each change, and the field
                // is replaced.
                search.prefs = search.getSharedPreferences("engine_style", 0);
                SharedPreferences.Editor edit = search.prefs.edit();
                // Each button writes the engine key and swaps the large engine icon; an unlisted
                // id leaves both unchanged, but the empty edit is still committed.
                if (checkedId == R.id.rb_1) {
                    edit.putString("engine_style", "google");
                    search.engineIcon.setImageResource(R.drawable.search_big_google);
                } else if (checkedId == R.id.rb_2) {
                    edit.putString("engine_style", "bing");
                    search.engineIcon.setImageResource(R.drawable.search_big_bing);
                } else if (checkedId == R.id.rb_3) {
                    edit.putString("engine_style", "yahoo");
                    search.engineIcon.setImageResource(R.drawable.search_big_yahoo);
                } else if (checkedId == R.id.rb_4) {
                    edit.putString("engine_style", "yadex");
                    search.engineIcon.setImageResource(R.drawable.search_big_yandex);
                } else if (checkedId == R.id.rb_5) {
                    edit.putString("engine_style", "duckduckgo");
                    search.engineIcon.setImageResource(R.drawable.search_big_duckduckgo);
                } else if (checkedId == R.id.rb_6) {
                    edit.putString("engine_style", "baidu");
                    search.engineIcon.setImageResource(R.drawable.search_big_baidu);
                }
                // commit writes synchronously on the calling thread, unlike apply.
                edit.commit();
                break;
        }
    }

}
