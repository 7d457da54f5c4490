/*
 * Runnable that ends the launcher's spring-loaded drag mode, animating unless the stored result
 * code is RESULT_CANCELED.
 */
package com.model.s.launcher

import android.app.Activity

internal class ExitSpringLoadedRunnable (private val launcher: Launcher,
                           private val resultCode: Int): Runnable {

    override fun run() {
        // Only a cancelled result skips the animation.
        val animated = this.resultCode != Activity.RESULT_CANCELED
        launcher.exitSpringLoadedDragModeDelayed(animated, false)
    }
}
