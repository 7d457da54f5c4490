/*
 * Animation listener that hides a TeachingView's long-press view and circle view once an animation
 * ends; start and repeat events do nothing.
 */
package teaching;

import android.view.animation.Animation;

import com.model.s.blurfilter.TeachingView;

public class TeachingAnimationListener implements Animation.AnimationListener {
    public final TeachingView teachingView;

    public TeachingAnimationListener(TeachingView teachingView) {
        this.teachingView = teachingView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Each view is checked on its own because either may be null; GONE also removes the view
        // from layout, not just from sight.
        if (teachingView.longPressView != null) {
            teachingView.longPressView.setVisibility(android.view.View.GONE);
        }
        if (teachingView.boomCircle != null) {
            teachingView.boomCircle.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
