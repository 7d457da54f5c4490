/*
 * Forwards like and favorite changes unchanged to ThemeConstants, so values written here land in
 * the same theme_like_pref entries that ThemeConstants reads. saveLikeState writes the liked flag,
 * and the add and remove methods edit the favorites set.
 */
package com.welrovan.theme;

import android.content.Context;

import themedata.ThemeConfig;

public class ThemeLikeStore {
    public static void addLikedTheme(Context context, ThemeConfig theme) {
        ThemeConstants.addFavorite(context, theme);
    }

    public static void removeLikedTheme(Context context, ThemeConfig theme) {
        ThemeConstants.removeFavorite(context, theme);
    }

    public static void saveLikeCount(Context context, int count, String id) {
        ThemeConstants.setLikeCount(context, count, id);
    }

    public static void saveLikeState(Context context, String id, boolean liked) {
        ThemeConstants.setLiked(context, id, liked);
    }
}
