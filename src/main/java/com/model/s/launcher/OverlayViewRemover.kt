/*
 * Animator listener that takes a view out of the launcher's overlay layer when its animation ends.
 */
package com.model.s.launcher

import android.animation.Animator
import android.view.View

internal class OverlayViewRemover(private val launcher: Launcher,
                           private val view: View) : Animator.AnimatorListener {

    /**
     * Clearing the background before removal lets the drawable go along with the overlay view.
     */
    override fun onAnimationEnd(animation: Animator) {
        view.setBackgroundDrawable(null)
        // A cancelled animation still reaches onAnimationEnd, since Animator.cancel calls it after
        // onAnimationCancel. So the view is removed in that case too.
        Launcher.getOverlayLayer(launcher).removeView(view)
    }

    /**
     * Nothing is removed on cancel.
     */
    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
