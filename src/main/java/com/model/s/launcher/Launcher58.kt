package com.model.s.launcher

/**
 * Clears the launcher's cached state when run.
 */
internal class Launcher58 : Runnable {
    override fun run() {
        Launcher.clearCachedState()
    }
}
