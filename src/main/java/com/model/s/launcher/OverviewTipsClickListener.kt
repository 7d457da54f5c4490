/*
 * Handles clicks on overview tips by action code: 0 shows a tips dialog closed by its Got it
 * button, 1 posts a delayed DelayedLauncherAction, and any other value opens all apps.
 */
package com.model.s.launcher

import android.app.Activity
import android.view.View
import com.model.s.launcher.dialog.MaterialDialog
import com.model.s10.launcher.R

internal class OverviewTipsClickListener(private val launcher: Launcher, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val mainDialog = MaterialDialog(launcher)
                mainDialog.setTitle(R.string.overview_tips_title)
                mainDialog.setMessage(R.string.overview_tips_content)
                mainDialog.setPositiveButton(R.string.got_it) { mainDialog.dismiss() }
                mainDialog.show()
            }
            1 -> {
                val delayedAction = DelayedLauncherAction(this, 0)
                val activity: Activity = launcher
                activity.window.decorView.handler.removeCallbacks(delayedAction)
                // Waits SCALE_ANIMATION_DELAYED before running, the same delay the drag tip
                // listener uses.
                activity.window.decorView.handler.postDelayed(delayedAction, Launcher.SCALE_ANIMATION_DELAYED.toLong())
            }
            else -> {
                launcher.showAllApps(true, true)
            }
        }
    }
}
