/*
 * Draw listener that, on its first call, schedules the launcher's started runnable for 500 ms
 * later and posts a RemoveDrawListenerRunnable built with this listener.
 */
package com.model.s.launcher

import android.view.View
import android.view.ViewTreeObserver

/**
 * Draw listener that starts the launch work once, on the first frame drawn.
 */
internal class FirstDrawListener(private val outer: Launcher) : ViewTreeObserver.OnDrawListener {
    private var mStarted = false

    override fun onDraw() {
        // onDraw runs every frame; the flag lets the posts happen only once.
        if (mStarted) return
        mStarted = true
        val v: View? = outer.mWorkspace
        // Both posts go through the workspace view, so they run on the UI thread.
        v?.postDelayed(Launcher.getStartedRunnable(outer), 500)
        // Nothing is posted if the workspace is not created yet.
        v?.post(RemoveDrawListenerRunnable(3, this, this))
    }
}
