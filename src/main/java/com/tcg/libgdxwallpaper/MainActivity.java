/*
 * Static helper, not itself an Activity, that opens the live wallpaper chooser; a failure to start
 * it is printed and swallowed.
 */
package com.tcg.libgdxwallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;

public class MainActivity {
    public static void applyWallpaper(Activity activity) {
        try {
            activity.startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
