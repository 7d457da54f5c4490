/*
 * A long press posts DelayedLongClickAction with code 0 to the window's decor view handler, to run
 * after Launcher.SCALE_ANIMATION_DELAYED.
 */
package com.model.s.launcher

import android.view.View

/**
 * Long clicks are always consumed; the real work runs after the scale animation delay.
 */
internal class WallpaperButtonLongClickListener(private val outer: Launcher) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val runnable = DelayedLongClickAction(this, 0)
        outer.window.decorView.handler.removeCallbacks(runnable)
        outer.window.decorView.handler
            .postDelayed(runnable, Launcher.SCALE_ANIMATION_DELAYED)
        // Returning true stops the normal click from also firing after the long press.
        return true
    }
}
