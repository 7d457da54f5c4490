/*
 * Holds off adding a widget until the task runs. Action 0 places an AppWidgetHostView on the
 * launcher's workspace at the pending add position. Action 1 passes the CellLayout to
 * FolderIcon.PreviewBackground.addWidgetToLayout. All fields are fixed at construction, so an
 * instance always takes the same path.
 */
package com.model.s.launcher

import android.appwidget.AppWidgetHostView
import android.view.ViewGroup

/**
 * action 1 comes from the PreviewBackground constructor, action 0 from the Launcher one; run()
 * casts owner and layout to match.
 */
internal class AddWidgetRunnable : Runnable {
    /**
     * Only 0 or 1, set by whichever constructor ran; run() branches on it.
     */
    val action:Int
    private val appWidgetId:Int
    /**
     * Typed as ViewGroup so either constructor's view fits; run() casts it back.
     */
    private val layout: ViewGroup
    private val owner:Any
    /**
     * Forwarded unchanged on the PreviewBackground path.
     */
    private val resultCode:Int


    internal constructor(previewBackground: FolderIcon.PreviewBackground,
                layout: CellLayout, appWidgetId: Int, resultCode: Int) {
        this.action = 1
        this.owner = previewBackground
        this.appWidgetId = appWidgetId
        this.layout = layout
        this.resultCode = resultCode
    }

    internal constructor(appWidgetId: Int, resultCode: Int, layout: AppWidgetHostView, owner: Launcher) {
        this.action = 0
        this.appWidgetId = appWidgetId
        this.layout = layout
        this.resultCode = resultCode
        this.owner = owner
    }


    override fun run() {
        if (this.action == 0) {
            val launcher = this.owner as Launcher
            // Position comes from the launcher's pending add info, read when the task runs.
            val container = Launcher.getPendingAddInfo(launcher).container
            val screen = Launcher.getPendingAddInfo(launcher).screenId
            val appWidgetInfo = Launcher.getPendingWidgetProviderInfo(launcher)
            Launcher.addAppWidgetToWorkspace(launcher, this.appWidgetId, container, screen,
                    this.layout as AppWidgetHostView, appWidgetInfo)
            // Any non-zero result code animates the exit from spring-loaded mode.
            launcher.exitSpringLoadedDragModeDelayed(this.resultCode != 0, false)
        } else {
            FolderIcon.PreviewBackground.addWidgetToLayout(
                    (this.owner as FolderIcon.PreviewBackground?),
                    (this.layout as CellLayout?), this.appWidgetId, this.resultCode)
        }
    }
}
