/*
 * Keeps wallpaper favorites in a private preferences file, one entry per wallpaper keyed by its
 * name. Adding stores a string for the item, removing deletes its key, and loading reads the
 * stored string back.
 */
package favorites;

import android.content.Context;
import android.content.SharedPreferences;

import com.liveeffectlib.wallpaper.WallpaperItem;

public final class WallpaperFavorites {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("wallpaper_favorites", Context.MODE_PRIVATE);
    }

    /**
     * Returns null when no favorite is stored under this name, so callers can use null to mean
     * "not a favorite".
     */
    public static String loadFavoriteData(Context context, String name) {
        return prefs(context).getString(name, null);
    }

    /**
     * Uses favoriteData when it is set and falls back to previewUrl otherwise; adding an item
     * whose name is already stored replaces the old value.
     */
    public static void addFavorite(Context context, WallpaperItem item) {
        prefs(context).edit().putString(item.name, item.favoriteData != null ? item.favoriteData : item.previewUrl).apply();
    }

    public static void removeFavorite(Context context, WallpaperItem item) {
        prefs(context).edit().remove(item.name).apply();
    }
}
