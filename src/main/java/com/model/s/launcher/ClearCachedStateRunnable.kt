/*
 * Wraps the static call so it can be passed wherever a Runnable is expected.
 */
package com.model.s.launcher

/**
 * Clears the launcher's cached state when run.
 */
internal class ClearCachedStateRunnable : Runnable {
    override fun run() {
        Launcher.clearCachedState()
    }
}
