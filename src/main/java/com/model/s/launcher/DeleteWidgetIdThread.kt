/*
 * Each instance frees one widget id through the host returned by Launcher.getAppWidgetHost, and it
 * must be started before it runs.
 */
package com.model.s.launcher

/**
 * Deletes the widget id on its own thread so the host call stays off the calling thread.
 */
internal class DeleteWidgetIdThread(private val outer: Launcher, private val appWidgetId: Int) : Thread("deleteAppWidgetId") {
    override fun run() {
        Launcher.getAppWidgetHost(outer).deleteAppWidgetId(appWidgetId)
    }
}
