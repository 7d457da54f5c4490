/*
 * Static getters and setters over the app's default SharedPreferences, with one key and one
 * default per setting, so callers never spell keys themselves. Several numeric settings are stored
 * as strings and read through getIntString, which falls back to the default when the value is bad.
 * Most setters go through put, which picks the typed editor call and writes with apply. The
 * hidden-app and private-folder lists are JSON arrays that parseApps turns into App objects, and
 * restorePrefValue copies stored values back into a LauncherSetting screen. Readers and writers of
 * one key must agree on its type, or the typed getters throw.
 */
package com.model.s.launcher.setting.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

public class SettingData {

    /**
     * Every accessor here uses this default file; the unread counts kept by
     * ShowBadgeListenerService live in another file.
     */
    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Parses a number stored as a string. For example, "3" gives 3, while text that is not a
     * number, or a value stored under another type, gives the parsed default instead. The default
     * must itself be a valid number string.
     */
    private static int getIntString(Context context, String key, String def) {
        try {
            return Integer.parseInt(prefs(context).getString(key, def));
        } catch (NumberFormatException | ClassCastException e) {
            return Integer.parseInt(def);
        }
    }

    /**
     * Chooses the editor call by the runtime type of value, and any other type goes through the
     * String cast. apply makes the value visible to readers at once but writes it to disk in the
     * background.
     */
    private static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, (String) value);
        editor.apply();
    }

    /**
     * Returns -1 when no folder id has been stored.
     */
    public static long getAppLibraryOtherFolderId(Context context) {
        return prefs(context).getLong("pref_app_library_other_folder_id", -1L);
    }

    /**
     * The app lock shares the single pattern hash that ChooseLockPattern saves.
     */
    public static String getAppLockUnlockPattern(Context context) {
        return getCommonChangeUnlockPattern(context);
    }

    /**
     * Read as a string to match setAppsSort, which stores String.valueOf(sort). For example, 2 is
     * kept as "2" and read back as 2.
     */
    public static int getAppsSort(Context context) {
        return getIntString(context, "pref_apps_sort_new_second", "0");
    }

    public static void setAppsSort(Context context, int sort) {
        put(context, "pref_apps_sort_new_second", String.valueOf(sort));
    }

    public static boolean getColorModeAuto(Context context) {
        return prefs(context).getBoolean("pref_weather_widget_color_auto", true);
    }

    /**
     * Holds the hex SHA-256 of the chosen pattern, written by ChooseLockPattern and compared by
     * UnlockPatternActivity.
     */
    public static String getCommonChangeUnlockPattern(Context context) {
        return prefs(context).getString("pref_common_change_unlock_pattern", "");
    }

    public static boolean getCommonEnableGuestMode(Context context) {
        return prefs(context).getBoolean("pref_common_enable_guest_mode", false);
    }

    public static boolean getCommonEnablePrivateFolder(Context context) {
        return prefs(context).getBoolean("pref_common_enable_private_folder", false);
    }

    public static boolean getCommonLockHiddenApp(Context context) {
        return prefs(context).getBoolean("pref_common_lock_hidden_app", false);
    }

    public static String getCommonSelectApplication(Context context) {
        return prefs(context).getString("pref_common_select_application", "");
    }

    public static void setCommonSelectApplication(Context context, String apps) {
        put(context, "pref_common_select_application", apps);
    }

    public static String getCommonSetHiddenAppsForGuestMode(Context context) {
        return prefs(context).getString("pref_common_set_hidden_apps_for_guest_mode", "");
    }

    public static void setCommonSetHiddenAppsForGuestMode(Context context, String apps) {
        put(context, "pref_common_set_hidden_apps_for_guest_mode", apps);
    }

    /**
     * This key and the launcher one below are separate and both on by default; changing one does
     * not change the other.
     */
    public static boolean getControlCenterEnable(Context context) {
        return prefs(context).getBoolean("pref_control_center_enable", true);
    }

    public static boolean getLauncherControlCenterEnable(Context context) {
        return prefs(context).getBoolean("pref_launcher_control_center_enable", true);
    }

    public static boolean getDesktopEnableFontShadows(Context context) {
        return prefs(context).getBoolean("pref_desktop_enable_font_shadows", true);
    }

    /**
     * The desktop grid defaults to 4 columns by 5 rows, the same as the portrait drawer.
     */
    public static int getDesktopGridColumn(Context context) {
        return prefs(context).getInt("pref_desktop_grid_column", 4);
    }

    public static int getDesktopGridRow(Context context) {
        return prefs(context).getInt("pref_desktop_grid_row", 5);
    }

    public static boolean getDesktopHideIconLabel(Context context) {
        return prefs(context).getBoolean("pref_desktop_hide_icon_label", false);
    }

    public static void setDesktopHideIconLabel(Context context, boolean hide) {
        put(context, "pref_desktop_hide_icon_label", hide);
    }

    /**
     * Margins are stored as strings and parsed, giving 0 when the value is missing or bad.
     */
    public static int getDesktopHorizontalMargin(Context context) {
        return getIntString(context, "pref_desktop_horizontal_margin", "0");
    }

    public static int getDesktopVerticalMargin(Context context) {
        return getIntString(context, "pref_desktop_vertical_margin", "0");
    }

    public static int getDesktopIconLabelColor(Context context) {
        // Returns opaque white in ARGB when no color is stored; the other color getters here
        // follow the same convention.
        return prefs(context).getInt("pref_desktop_icon_label_color", 0xFFFFFFFF);
    }

    public static float getDesktopIconScale(Context context) {
        return prefs(context).getFloat("pref_desktop_icon_scale", 1f);
    }

    /**
     * Stored as a float through put, matching the getFloat in getDesktopIconScale.
     */
    public static void setDesktopIconScale(Context context, float scale) {
        put(context, "pref_desktop_icon_scale", scale);
    }

    public static boolean getDesktopLockDesktop(Context context) {
        return prefs(context).getBoolean("pref_desktop_lock_desktop", false);
    }

    public static float getDesktopTextSize(Context context) {
        return prefs(context).getFloat("pref_desktop_text_size", 1f);
    }

    public static void setDesktopTextSize(Context context, float size) {
        put(context, "pref_desktop_text_size", size);
    }

    public static void setDesktopKKColorWallpaper(Context context, int color) {
        put(context, "pref_desktop_kk_color_wallpaper", color);
    }

    public static void setDesktopStatusDarkIcon(Context context, boolean dark) {
        put(context, "pref_desktop_status_dark_icon", dark);
    }

    public static boolean getDesktopStatusDarkIcon(Context context) {
        return prefs(context).getBoolean("pref_desktop_status_dark_icon", false);
    }

    public static boolean getDockEnableVibration(Context context) {
        return prefs(context).getBoolean("pref_dock_enable_vibration", false);
    }

    public static float getDockIconSize(Context context) {
        return prefs(context).getFloat("pref_dock_icon_size", 1f);
    }

    public static int getDrawerBgColor(Context context) {
        return prefs(context).getInt("pref_drawer_icon_bg_color", 0xFFFFFFFF);
    }

    /**
     * Reads the same key as getDrawerBgColor, so both always return the same value.
     */
    public static int getDrawerCustomBgColor(Context context) {
        return getDrawerBgColor(context);
    }

    public static String getDrawerBgColorStyle(Context context) {
        return prefs(context).getString("pref_drawer_bg_color_style", "Light");
    }

    /**
     * The default depends only on whether the key contains "row". For example,
     * "pref_drawer_grid_row" gives 5 and "pref_drawer_grid_column" gives 4.
     */
    public static int getDrawerDefaultSize(Context context, String key) {
        return prefs(context).getInt(key, key.contains("row") ? 5 : 4);
    }

    /**
     * Drawer grid sizes are stored as ints through put, matching the getInt calls in
     * getDrawerGridRow and the other grid getters.
     */
    public static void setDrawerGridRow(Context context, int row) {
        put(context, "pref_drawer_grid_row", row);
    }

    public static void setDrawerGridColumn(Context context, int column) {
        put(context, "pref_drawer_grid_column", column);
    }

    public static void setDrawerLandscapeGridRow(Context context, int row) {
        put(context, "pref_drawer_landscape_grid_row", row);
    }

    public static void setDrawerLandscapeGridColumn(Context context, int column) {
        put(context, "pref_drawer_landscape_grid_column", column);
    }

    public static float getDrawerIconScaleLand(Context context) {
        return prefs(context).getFloat("pref_drawer_icon_scale_land", 1f);
    }

    public static void setDrawerIconScaleLand(Context context, float scale) {
        put(context, "pref_drawer_icon_scale_land", scale);
    }

    public static float getDrawerIconScalePort(Context context) {
        return prefs(context).getFloat("pref_drawer_icon_scale", 1f);
    }

    public static void setDrawerIconScalePort(Context context, float scale) {
        put(context, "pref_drawer_icon_scale", scale);
    }

    public static void setDrawerItemScaleSize(Context context, float scale) {
        put(context, "pref_drawer_item_scale_size", scale);
    }

    public static void setDrawerItemScaleSizeLand(Context context, float scale) {
        put(context, "pref_drawer_item_scale_size_land", scale);
    }

    public static void setDrawerIconBgColor(Context context, int color) {
        put(context, "pref_drawer_icon_bg_color", color);
    }

    /**
     * This flag can only be set to true here; nothing in this class clears it.
     */
    public static void setDrawerFolderChange(Context context) {
        put(context, "pref_drawer_folder_change", true);
    }

    public static String getDrawerOrientation(Context context) {
        return prefs(context).getString("pref_drawer_slide_orientation", "Horizontal");
    }

    public static boolean getIsVerticalOrientation(Context context) {
        // Anything other than the exact string "Horizontal", including a differently cased value,
        // counts as vertical.
        return !"Horizontal".equals(getDrawerOrientation(context));
    }

    public static float getDrawerTextSize(Context context) {
        return prefs(context).getFloat("pref_drawer_text_size", 1f);
    }

    public static void setDrawerTextSize(Context context, float size) {
        put(context, "pref_drawer_text_size", size);
    }

    public static void setDrawerTransitionAnimation(Context context, String animation) {
        put(context, "pref_drawer_transition_animation", animation);
    }

    /**
     * True until setFirstAutosync stores false.
     */
    public static boolean getFirstAutosync(Context context) {
        return prefs(context).getBoolean("pref_first_autosync", true);
    }

    public static void setFirstAutosync(Context context, boolean first) {
        put(context, "pref_first_autosync", first);
    }

    public static int getFolderBackgroundColor(Context context) {
        return prefs(context).getInt("pref_folder_background_color", 0xFFFFFFFF);
    }

    public static void setFolderBackgroundColor(Context context, int color) {
        put(context, "pref_folder_background_color", color);
    }

    public static int getFolderPreviewBackgroundColor(Context context) {
        // When unset, returns white at alpha 0x66, about 40 percent opacity.
        return prefs(context).getInt("pref_folder_preview_background_color", 0x66FFFFFF);
    }

    public static void setFolderPreviewBackgroundColor(Context context, int color) {
        put(context, "pref_folder_preview_background_color", color);
    }

    public static int getFolderIconLabelColor(Context context) {
        return prefs(context).getInt("pref_folder_icon_label_color", 0xFFFFFFFF);
    }

    public static void setFolderIconLabelColor(Context context, int color) {
        put(context, "pref_folder_icon_label_color", color);
    }

    public static int getFolderPreviewStyle(Context context) {
        return getIntString(context, "pref_folder_preview_style", "0");
    }

    public static Set<String> getFolderSortSet(Context context) {
        // Returns a copy, because the set that SharedPreferences hands out must not be modified by
        // callers.
        return new HashSet<>(prefs(context).getStringSet("pref_folder_sort_set", new HashSet<>()));
    }

    public static void setFolderSortSet(Context context, Set<String> set) {
        // Written directly because put has no Set branch. Storing a copy keeps later changes to
        // the caller's set out of the stored one.
        prefs(context).edit().putStringSet("pref_folder_sort_set", new HashSet<>(set)).apply();
    }

    public static void setMaxFolderGridRow(Context context, int row) {
        put(context, "pref_max_folder_grid_row", row);
    }

    public static void setMaxFolderGridColumn(Context context, int column) {
        put(context, "pref_max_folder_grid_column", column);
    }

    /**
     * The caller picks the gesture key. The value is stored as a string, which the getIntString
     * gesture getters below parse.
     */
    public static void setGuestureAction(Context context, String key, String action) {
        put(context, key, action);
    }

    /**
     * Gesture actions are codes stored as strings and parsed to int, and each getter has its own
     * default code.
     */
    public static int getGuestureSwipeDown(Context context) {
        return getIntString(context, "pref_guesture_swipe_down", "1");
    }

    public static int getGuestureSwipeUp(Context context) {
        return getIntString(context, "pref_guesture_swipe_up", "4");
    }

    public static int getGuesturePinchIn(Context context) {
        return getIntString(context, "pref_guesture_pinch_in", "0");
    }

    public static int getGuesturePinchOut(Context context) {
        return getIntString(context, "pref_guesture_pinch_out", "0");
    }

    public static int getGuestureDesktopDoubleTap(Context context) {
        return getIntString(context, "pref_guesture_desktop_double_tap", "0");
    }

    public static int getGuestureTwoFingersUp(Context context) {
        return getIntString(context, "pref_guesture_two_fingers_up", "0");
    }

    public static int getGuestureTwoFingersDown(Context context) {
        return getIntString(context, "pref_guesture_two_fingers_down", "0");
    }

    public static int getGuestureTwoFingersRotateCCW(Context context) {
        return getIntString(context, "pref_guesture_two_fingers_rotate_ccw", "0");
    }

    public static int getGuestureTwoFingersRotateCW(Context context) {
        return getIntString(context, "pref_guesture_two_fingers_rotate_cw", "0");
    }

    public static String getHideAppsJson(Context context) {
        return prefs(context).getString("pref_hide_apps_json", "");
    }

    /**
     * commit blocks until the JSON is written, for callers that need it stored before going on;
     * otherwise apply writes it in the background.
     */
    public static void setHideAppsJson(Context context, String json, boolean commit) {
        SharedPreferences.Editor editor = prefs(context).edit().putString("pref_hide_apps_json", json);
        if (commit) editor.commit();
        else editor.apply();
    }

    /**
     * Defaults to true, so the notice shows until it is turned off.
     */
    public static boolean getIsShowHideAppNotice(Context context) {
        return prefs(context).getBoolean("pref_is_show_hide_app_notice", true);
    }

    public static void setIsShowHideAppNotice(Context context, boolean show) {
        put(context, "pref_is_show_hide_app_notice", show);
    }

    public static void setIsShowTeachingView(Context context, boolean show) {
        put(context, "pref_is_show_teaching_view", show);
    }

    public static String getLauncherModel(Context context) {
        return prefs(context).getString("pref_launcher_model", "launcher_model_s10");
    }

    public static boolean getNightModeEnable(Context context) {
        return prefs(context).getBoolean("pref_night_mode_enable", false);
    }

    public static void setNightModeEnable(Context context, boolean enable) {
        put(context, "pref_night_mode_enable", enable);
    }

    public static boolean getNightModeDrawer(Context context) {
        return prefs(context).getBoolean("pref_night_mode_drawer", true);
    }

    /**
     * Serves several lists, selected by key. Each list is a string of package names, each followed
     * by ';', which ShowBadgeListenerService matches with pkg + ";".
     */
    public static String getNotificationAppsPkg(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static String getPrivateFolderAppsJson(Context context) {
        return prefs(context).getString("pref_private_folder_apps_json", "");
    }

    /**
     * Reads the drawer's auto-show-search-keyboard flag, which is off by default.
     */
    public static boolean getQuickKeyboard(Context context) {
        return prefs(context).getBoolean("pref_drawer_enable_auto_show_search_keyboard", false);
    }

    public static int getSearchBarBg(Context context) {
        return getIntString(context, "pref_search_bar_background", "0");
    }

    public static int getSearchBarColor(Context context) {
        return prefs(context).getInt("pref_search_bar_color", 0xFFFFFFFF);
    }

    public static int getSearchBarLogo(Context context) {
        return getIntString(context, "pref_search_bar_logo", "0");
    }

    public static boolean getPrefHadChangeTheme(Context context) {
        return prefs(context).getBoolean("pref_had_change_theme", false);
    }

    public static void setPrefHadChangeTheme(Context context, boolean changed) {
        put(context, "pref_had_change_theme", changed);
    }

    /**
     * The key is built per screen, so screen 3 uses "pref_is_screen_hide_3"; getPrefIsScreenHide
     * reads the same key.
     */
    public static void setPrefIsScreenHide(Context context, long screenId, boolean hide) {
        put(context, "pref_is_screen_hide_" + screenId, hide);
    }

    public static String getThemePackageName(Context context) {
        return prefs(context).getString("pref_theme_package_name", "com.model.s10.launcher.androidL");
    }

    public static void setThemePackageName(Context context, String packageName) {
        put(context, "pref_theme_package_name", packageName);
    }

    public static void setThemeFileName(Context context, String fileName) {
        put(context, "pref_theme_file_name", fileName);
    }

    public static void setThemeAppName(Context context, String appName) {
        put(context, "pref_theme_app_name", appName);
    }

    public static void setThemeApplyFinish(Context context, boolean finish) {
        put(context, "pref_theme_apply_finish", finish);
    }

    public static void setTidyIconWithRarely(Context context, boolean tidy) {
        put(context, "pref_tidy_icon_with_rarely", tidy);
    }

    public static int getWeatherWidgetColor(Context context) {
        return prefs(context).getInt("pref_weather_widget_color", 0xFFFFFFFF);
    }

    public static String getWidgetClockThemeKey(Context context) {
        return prefs(context).getString("pref_widget_clock_theme_key", "kk_clock_theme_key_default_first");
    }

    public static void setWidgetClockThemeKey(Context context, String key) {
        put(context, "pref_widget_clock_theme_key", key);
    }

    public static boolean getPrefIsScreenHide(Context context, long screenId) {
        return prefs(context).getBoolean("pref_is_screen_hide_" + screenId, false);
    }

    /**
     * The default page index is 0 when nothing is stored.
     */
    public static int getDesktopDefaultPage(Context context) {
        return prefs(context).getInt("pref_desktop_default_page", 0);
    }

    public static void setDesktopDefaultPage(Context context, int page) {
        put(context, "pref_desktop_default_page", page);
    }

    public static int getDrawerGridRow(Context context) {
        return prefs(context).getInt("pref_drawer_grid_row", 5);
    }

    public static int getDrawerGridColumn(Context context) {
        return prefs(context).getInt("pref_drawer_grid_column", 4);
    }

    /**
     * Landscape defaults flip to 3 rows by 6 columns, against 5 by 4 in portrait.
     */
    public static int getDrawerLandscapeGridRow(Context context) {
        return prefs(context).getInt("pref_drawer_landscape_grid_row", 3);
    }

    public static int getDrawerLandscapeGridColumn(Context context) {
        return prefs(context).getInt("pref_drawer_landscape_grid_column", 6);
    }

    /**
     * Gson builds App objects from the JSON array. A parse failure is printed and, like a null
     * result, yields a new empty list, so callers never get null.
     */
    public static java.util.ArrayList<com.model.s.launcher.hideapps.App> parseApps(String json) {
        java.util.ArrayList<com.model.s.launcher.hideapps.App> list = null;
        try {
            list = new com.google.gson.Gson().fromJson(json,
                    new com.google.gson.reflect.TypeToken<java.util.ArrayList<com.model.s.launcher.hideapps.App>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list == null ? new java.util.ArrayList<>() : list;
    }

    public static java.util.ArrayList<com.model.s.launcher.hideapps.App> getHideApps(Context context) {
        return parseApps(getHideAppsJson(context));
    }

    /**
     * Hidden apps come first, then private-folder apps. The list is a fresh one from parseApps, so
     * adding to it changes nothing stored, and an app found in both lists appears twice.
     */
    public static java.util.ArrayList<com.model.s.launcher.hideapps.App> getHideAndPFolderApps(Context context) {
        java.util.ArrayList<com.model.s.launcher.hideapps.App> apps = getHideApps(context);
        apps.addAll(parseApps(getPrivateFolderAppsJson(context)));
        return apps;
    }

    public static void setDockIconSize(Context context, float size) {
        put(context, "pref_dock_icon_size", size);
    }

    /** Puts the stored values back into the screen's check boxes and lists. */
    public static void restorePrefValue(com.model.s.launcher.LauncherSetting setting) {
        // The LauncherSetting also serves as the Context for its own prefs, and each top-level
        // preference is walked recursively.
        android.preference.PreferenceScreen screen = setting.getPreferenceScreen();
        SharedPreferences stored = prefs(setting);
        for (int i = 0; i < screen.getPreferenceCount(); i++) restorePrefValue(screen.getPreference(i), stored);
    }

    /**
     * Groups are walked into. A check box or list gets a value only when its key is stored, so
     * unset entries keep what they already show, and the fallback values in the get calls are
     * never used.
     */
    private static void restorePrefValue(android.preference.Preference pref, SharedPreferences stored) {
        if (pref instanceof android.preference.PreferenceGroup) {
            android.preference.PreferenceGroup group = (android.preference.PreferenceGroup) pref;
            for (int i = 0; i < group.getPreferenceCount(); i++) restorePrefValue(group.getPreference(i), stored);
        } else if (pref instanceof android.preference.TwoStatePreference && stored.contains(pref.getKey())) {
            ((android.preference.TwoStatePreference) pref).setChecked(stored.getBoolean(pref.getKey(), false));
        } else if (pref instanceof android.preference.ListPreference && stored.contains(pref.getKey())) {
            ((android.preference.ListPreference) pref).setValue(stored.getString(pref.getKey(), null));
        }
    }

    /**
     * The folder grid limits default to 3 by 3.
     */
    public static int getMaxFolderGridRow(Context context) {
        return prefs(context).getInt("pref_max_folder_grid_row", 3);
    }

    public static int getMaxFolderGridColumn(Context context) {
        return prefs(context).getInt("pref_max_folder_grid_column", 3);
    }

    /**
     * Off unless setIsShowTeachingView has stored true.
     */
    public static boolean getIsShowTeachingView(Context context) {
        return prefs(context).getBoolean("pref_is_show_teaching_view", false);
    }
}
