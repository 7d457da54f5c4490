/*
 * Broadcast receiver that calls initThemeWallpaperData on the activity it was built with for every
 * intent it gets, regardless of action or extras.
 */
package com.welrovan.toolboxlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ThemeWallpaperReceiver extends BroadcastReceiver {
    public final ToolboxActivity activity;

    public ThemeWallpaperReceiver(ToolboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.initThemeWallpaperData();
    }
}
