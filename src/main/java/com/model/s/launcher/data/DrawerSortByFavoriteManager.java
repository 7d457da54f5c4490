/*
 * Stores the favourite list as a single string in the default shared preferences, with entries
 * joined by ";". Every read splits it back into a fresh, modifiable list. The singleton keeps only
 * the application context, so the first caller's context is not retained.
 */
package com.model.s.launcher.data;

import android.content.Context;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;

/** The drawer's most-used apps, most used first, as flattened component names. */
public class DrawerSortByFavoriteManager {
    private static DrawerSortByFavoriteManager sInstance;
    private final Context mContext;

    private DrawerSortByFavoriteManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized DrawerSortByFavoriteManager getInstance(Context context) {
        if (sInstance == null) sInstance = new DrawerSortByFavoriteManager(context);
        return sInstance;
    }

    public ArrayList<String> getSortFavoriteList() {
        String list = PreferenceManager.getDefaultSharedPreferences(mContext).getString("pref_drawer_sort_favorite_list", "");
        // An empty or missing preference gives an empty list rather than [""]. Entries must not
        // contain ";", because that character separates them.
        return TextUtils.isEmpty(list) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(list.split(";")));
    }

    public ArrayList<String> getRecentsFavoriteList(int max) {
        ArrayList<String> list = getSortFavoriteList();
        // A negative max means no limit. For example, five saved names with max 3 return the first
        // three, in saved order.
        return max < 0 || list.size() <= max ? list : new ArrayList<>(list.subList(0, max));
    }

    public void setSortFavoriteList(java.util.List<String> list) {
        // apply writes to disk asynchronously, but a get that follows reads the updated in-memory
        // value.
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("pref_drawer_sort_favorite_list", TextUtils.join(";", list)).apply();
    }
}
