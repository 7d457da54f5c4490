package com.welrovan.theme.store.config;

public class WpaperConfigService {
    public static int state;

    public static final int FLAG = 0;

    static String configJson;

    public static void loadConfig(android.content.Context context) {
        configJson = likes.LikeManager.getWallpaperConfig();
    }
}
