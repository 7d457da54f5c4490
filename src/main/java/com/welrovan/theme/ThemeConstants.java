/*
 * Reads and writes theme choices in shared preferences. The applied theme's package and name go to
 * the default preferences, while like counts, liked flags and the favorites set go to a private
 * file named theme_like_pref. Keys are the theme name or id with a prefix, so the int overloads
 * share entries with the string overloads. saveBitmap writes an image to a file path.
 */
package com.welrovan.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import themedata.ThemeConfig;

public class ThemeConstants {
    public static final int FLAG = 0;
    public static final int PREVIEW_STYLE = 0;

    /**
     * Every like and favorite method goes through this, so they all see the same file.
     */
    static SharedPreferences likes(Context context) {
        return context.getSharedPreferences("theme_like_pref", Context.MODE_PRIVATE);
    }

    public static String getAppliedThemePackage(Context context) {
        // Falls back to a fixed package name when no theme has been saved yet.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_theme_package_name", "com.model.s10.launcher.androidL");
    }

    public static void saveThemePackage(Context context, String packageName) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_theme_package_name", packageName).apply();
    }

    public static void saveThemeName(Context context, String name) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_theme_app_name", name).apply();
    }

    public static int getLikeCount(Context context, int defaultCount, String name) {
        // The key is count_ plus the name; the int overload for id 7 reads count_7, the same entry
        // as name "7".
        return likes(context).getInt("count_" + name, defaultCount);
    }

    public static void setLikeCount(Context context, int count, String name) {
        likes(context).edit().putInt("count_" + name, count).apply();
    }

    /**
     * Same behaviour and argument order as setLikeCount.
     */
    public static void saveLikeCount(Context context, int count, String name) {
        setLikeCount(context, count, name);
    }

    public static boolean isLiked(Context context, String name) {
        return likes(context).getBoolean("liked_" + name, false);
    }

    public static boolean isThemeLiked(Context context, String name) {
        return isLiked(context, name);
    }

    public static void setLiked(Context context, String name, boolean liked) {
        likes(context).edit().putBoolean("liked_" + name, liked).apply();
    }

    public static boolean isFavorite(Context context, String name) {
        // A missing set reads as empty, so nothing is a favorite until addFavorite has run.
        return likes(context).getStringSet("favorites", new HashSet<>()).contains(name);
    }

    public static void addFavorite(Context context, ThemeConfig theme) {
        // Copies the stored set before editing it, because the set returned by getStringSet must
        // not be modified in place.
        Set<String> set = new HashSet<>(likes(context).getStringSet("favorites", new HashSet<>()));
        // The key is themeName, or name when themeName is null; isFavorite must be asked with that
        // same string.
        set.add(theme.themeName != null ? theme.themeName : theme.name);
        likes(context).edit().putStringSet("favorites", set).apply();
    }

    public static void removeFavorite(Context context, ThemeConfig theme) {
        Set<String> set = new HashSet<>(likes(context).getStringSet("favorites", new HashSet<>()));
        // Uses the same key choice as addFavorite; removing an entry that is absent leaves the set
        // unchanged but still writes it back.
        set.remove(theme.themeName != null ? theme.themeName : theme.name);
        likes(context).edit().putStringSet("favorites", set).apply();
    }

    public static void saveBitmap(String path, Bitmap bitmap, Bitmap.CompressFormat format) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality is 100; lossless formats such as PNG ignore the value.
            bitmap.compress(format, 100, out);
        } catch (Exception e) {
            // Failures are logged and swallowed, and the method returns normally either way.
            e.printStackTrace();
        }
    }

    public static int getLikeCount(Context context, int defaultCount, int themeId) {
        // Turns the id into its decimal string and reuses the string-keyed entry.
        return getLikeCount(context, defaultCount, String.valueOf(themeId));
    }

    public static void setLikeCount(Context context, int count, int themeId) {
        setLikeCount(context, count, String.valueOf(themeId));
    }

    public static boolean isLiked(Context context, int themeId) {
        return isLiked(context, String.valueOf(themeId));
    }

    public static void setLiked(Context context, int themeId, boolean liked) {
        setLiked(context, String.valueOf(themeId), liked);
    }
}
