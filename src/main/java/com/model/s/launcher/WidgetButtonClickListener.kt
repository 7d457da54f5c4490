/*
 * Drives three overview buttons of the Launcher held in outer. The widgets branch does not open
 * the picker itself: ShowWidgetsRunnable with kind 4 does that once the scale delay has passed.
 * The folder branch leaves the work to Workspace.createFolderWithDragviews, which reads and clears
 * the views picked in the folder creator.
 */
package com.model.s.launcher

import android.view.View

/**
 * Click handler whose behaviour is picked by action: 0 builds a folder from dragged views, 1 posts
 * a delayed ShowWidgetsRunnable runnable, any other value opens search.
 */
internal class WidgetButtonClickListener(val outer: Launcher, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Folder creation needs the tip to be visible and a folder creator that allows it;
                // getFolderCreator is called twice, so both calls must see the same creator.
                if (outer.mOverviewCreateFolderTip.visibility == View.VISIBLE
                    && Launcher.getFolderCreator(outer) != null && Launcher.getFolderCreator(outer).isEnableCreateFolder(
                        -1,
                        true
                    )
                ) {
                    outer.mWorkspace.createFolderWithDragviews()
                }
            }
            1 -> {
                val runnable = ShowWidgetsRunnable(this, 4)
                // Any runnable already queued on the decor view handler is removed before posting,
                // so repeated clicks do not stack delayed runs.
                outer.window.decorView.handler.removeCallbacks(runnable)
                outer.window.decorView.handler
                    .postDelayed(runnable, Launcher.SCALE_ANIMATION_DELAYED)
            }
            else -> outer.onSearchRequested()
        }
    }
}
