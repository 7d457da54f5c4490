package com.model.s.launcher

import android.app.Activity
import android.view.View

/**
 * Click handler whose behaviour is picked by action: 0 builds a folder from dragged views, 1 posts
 * a delayed Cling1 runnable, any other value opens search.
 */
internal class WidgetButtonClickListener(val outer: Launcher, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val launcher = outer
                // Folder creation needs the tip to be visible and a folder creator that allows it;
                // getFolderCreator is called twice, so both calls must see the same creator.
                if (launcher.mOverviewCreateFolderTip.visibility == View.VISIBLE
                    && Launcher.getFolderCreator(launcher) != null && Launcher.getFolderCreator(launcher).isEnableCreateFolder(
                        -1,
                        true
                    )
                ) {
                    launcher.mWorkspace.createFolderWithDragviews()
                }
            }
            1 -> {
                val runnable = Cling1(this, 4)
                val activity: Activity = outer
                // Any runnable already queued on the decor view handler is removed before posting,
                // so repeated clicks do not stack delayed runs.
                activity.window.decorView.handler.removeCallbacks(runnable)
                activity.window.decorView.handler
                    .postDelayed(runnable, Launcher.SCALE_ANIMATION_DELAYED)
            }
            else -> outer.onSearchRequested()
        }
    }
}
