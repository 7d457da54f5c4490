/*
 * Rebuilds the blurred wallpaper through WallpaperUtils.buildWallpaperBlur. It uses the
 * application context, so it holds no activity.
 */
package com.model.s.launcher

import android.util.Log
import com.welrovan.theme.store.util.WallpaperUtils
import com.umeng.analytics.MobclickAgent

class WallpaperBlurTask(
    val action: Int,
) : Runnable {

    override fun run() {
        // Only action 0 does work; a failed blur is sent to analytics with its stack trace instead
        // of being thrown.
        if (action == 0) {
            try {
                WallpaperUtils.buildWallpaperBlur(LauncherApplication.getContext())
            } catch (e: java.lang.Exception) {
                // Only Exception is caught, so a failure is reported through
                // MobclickAgent.reportError and the thread goes on, while Errors still propagate.
                MobclickAgent.reportError(
                    LauncherApplication.getContext(),
                    "ljh_" + Log.getStackTraceString(e)
                )
            }
        }
    }

}
