/*
 * Both delayed branches use the same handler and the same delay; they differ only in the code
 * given to OverviewButtonRunnable. So another delayed button needs its own branch with its own
 * code, and voice input in the last branch starts at once with no delay.
 */
package com.model.s.launcher

import android.view.View

/**
 * Click handler selected by action: 0 and 1 post OverviewButtonRunnable with codes 10 and 11 after the scale
 * delay; any other value starts voice input.
 */
internal class WallpaperSettingsClickListener(val outer: Launcher, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val runnable = OverviewButtonRunnable(this, 10)
                // Removing before posting keeps at most one pending run for this click.
                outer.window.decorView.handler.removeCallbacks(runnable)
                outer.window.decorView.handler
                    .postDelayed(runnable, Launcher.SCALE_ANIMATION_DELAYED)
            }
            1 -> {
                val runnable = OverviewButtonRunnable(this, 11)
                outer.window.decorView.handler.removeCallbacks(runnable)
                outer.window.decorView.handler
                    .postDelayed(runnable, Launcher.SCALE_ANIMATION_DELAYED)
            }
            else -> outer.startVoice()
        }
    }

}
