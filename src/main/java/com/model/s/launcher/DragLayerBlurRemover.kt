/*
 * Animation listener that acts only at the end: it clears the blur view's background and drag-view
 * reference, then takes the view out of the launcher's blur layer.
 */
package com.model.s.launcher

import android.animation.Animator
import com.model.s.launcher.blur.LauncherRootBlurView

internal class DragLayerBlurRemover(private val launcher: Launcher,
                           private val view: LauncherRootBlurView) : Animator.AnimatorListener {

    /**
     * The blur view is detached only on end, never on cancel.
     */
    override fun onAnimationEnd(animation: Animator) {
        // Android animators call onAnimationEnd after onAnimationCancel as well, so a running
        // animation that is cancelled still reaches this cleanup.
        view.setBackgroundDrawable(null)
        view.mDragViewWeak = null
        Launcher.getBlurLayer(launcher).removeView(view)
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
