/*
 * Posted to the Launcher. The rebind branch passes the launcher's own mWidgetsModel back to
 * bindWidgetsModel, so it applies the model the launcher already holds.
 */
package com.model.s.launcher

/**
 * Shows the teaching view for action 0; any other value rebinds the current widgets model.
 */
class TeachingViewTask(private val owner: Launcher, val action: Int) :
    Runnable {
    override fun run() {
        when (action) {
            0 -> owner.showTeachingView()

            else -> owner.bindWidgetsModel(owner.mWidgetsModel)
        }
    }
}
