/*
 * Holds the wallpaper config JSON from LikeManager, downloading a fresh wallpaper_config.json into
 * the cache in the background and reading it again after the save.
 */
package com.welrovan.theme.store.config;

public class WpaperConfigService {
    public static int state;

    public static final int FLAG = 0;

    public static final String URL = "https://res.example/wallpapers/";

    static String configJson;

    /** Fetches the wallpaper config into the cache in the background; until then the cached one serves. */
    public static void loadConfig(android.content.Context context) {
        configJson = likes.LikeManager.getWallpaperConfig();
        com.lib.request.Request.background(() -> {
            com.lib.request.Request.save(context, URL, new java.io.File(context.getCacheDir(), "wallpaper_config.json"));
            configJson = likes.LikeManager.getWallpaperConfig();
        });
    }
}
