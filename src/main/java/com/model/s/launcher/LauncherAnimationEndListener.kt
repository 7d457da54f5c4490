/*
 * Runs one of two follow-ups when an animation finishes, picked by the action code fixed at
 * construction. Action 0 tells the launcher the transition has ended for both views; any other
 * code tears a folder down.
 */
package com.model.s.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Animator end listener: action 0 ends the launcher transition on both views; others remove a
 * folder icon and delete its contents.
 */
internal class LauncherAnimationEndListener(
    private val outer: Launcher,
    private val fromView: View,
    private val toView: Any,
    val action: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Only 0 is matched, so every other value takes the folder branch, where the casts throw
        // ClassCastException unless fromView is a FolderIcon and toView a FolderInfo.
        when (action) {
            0 -> {
                outer.dispatchOnLauncherTransitionEnd(fromView, true, false)
                // toView is a View for action 0 and a FolderInfo otherwise.
                outer.dispatchOnLauncherTransitionEnd(toView as View, true, false)
            }
            else -> {
                // The icon is removed from its cell layout before the folder contents are deleted
                // from the database.
                outer.mWorkspace
                    .getParentCellLayoutForView(fromView as FolderIcon).removeView(fromView)
                LauncherModel.deleteFolderContentsFromDatabase(
                    outer,
                    toView as FolderInfo
                )
            }
        }
    }
}
