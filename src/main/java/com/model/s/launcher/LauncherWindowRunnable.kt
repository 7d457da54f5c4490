/*
 * Holds one Launcher window job, chosen by the action given at construction, and performs it
 * whenever run is called. It reads the activity's window, views and state at that moment, not when
 * the runnable was built.
 */
package com.model.s.launcher

import android.content.pm.ActivityInfo
import android.view.DisplayCutout
import android.view.ViewGroup

/**
 * Runnable selected by action: 0 fits a top padding view to the display cutout, 1 finishes
 * binding, 2 unlocks orientation, others recreate the activity.
 */
internal class LauncherWindowRunnable(private val outer: Launcher, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                try {
                    // rootWindowInsets is null until the view is attached; the resulting exception
                    // is caught, so no padding is applied.
                    val displayCutout: DisplayCutout? = outer.window.decorView.rootWindowInsets!!
                        .displayCutout
                    if (displayCutout != null) {
                        val safeInsetTop = displayCutout.safeInsetTop
                        // Only a positive safe top inset changes the padding view height; the
                        // badge layer is then laid out again.
                        if (safeInsetTop > 0) {
                            (Launcher.getCutoutPaddingView(outer).layoutParams as ViewGroup.MarginLayoutParams).height = safeInsetTop
                            Launcher.getBadgeLayer(outer).requestLayout()
                        }
                    }
                } catch (e: Exception) {
                    // the cutout adjustment is best effort
                } catch (e: Error) {
                }
            }
            1 -> outer.onFinishBindingItems()
            // SCREEN_ORIENTATION_UNSPECIFIED hands the choice of orientation back to the system
            // after a fixed one was requested.
            2 -> outer.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else -> outer.recreate()
        }
    }
}
