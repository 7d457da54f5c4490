/*
 * Removes a cling from the screen, then saves its preference flag as true on a new thread before
 * running the optional callback.
 */
package com.model.s.launcher

internal class DismissClingRunnable(private val launcher: Launcher,
                           private val cling: Cling,
                           private val flag: String,
                           private val postAnimationCb: Runnable?) : Runnable {

    override fun run() {
        // Hides and detaches the cling on the calling thread, so run() must be called on the UI
        // thread.
        cling.cleanup()

        // The preference write goes to a background thread because commit() writes synchronously.
        object : Thread("dismissClingThread") {
            override fun run() {
                Launcher.getPrefs(launcher).edit()
                        .putBoolean(flag, true)
                        .commit()
            }
        }.start()

        // Runs after cleanup even though the preference may not be saved yet.
        postAnimationCb?.run()
    }
}
