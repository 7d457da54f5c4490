/*
 * One animator update listener that serves two kinds of target, chosen by mode. Mode 0 copies a
 * float value into a LoadingCircle's progress and redraws it. Any other mode copies an int value
 * into a ControlBarView's currentValue, updates its state and redraws it. The animator's value
 * type must match the mode, or the cast fails.
 */
package app.widget;

import android.animation.ValueAnimator;
import android.view.View;

import com.model.s.widget.LoadingCircle;

import controlbar.ControlBarView;

public final class ViewAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final View target;

    public ViewAnimationUpdater(int mode, View target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        switch(mode) {
            case 0:
                final float floatValue = (float)valueAnimator.getAnimatedValue();
                LoadingCircle target = (LoadingCircle)this.target;
                target.progress = floatValue;
                target.invalidate();
                // Once progress reaches exactly 0, the circle's own animator is cancelled.
                if (floatValue == 0.0f) {
                    target.animator.cancel();
                    return;
                }
                break;
            default:
                final int intValue = (int)valueAnimator.getAnimatedValue();
                ControlBarView controlBar = (ControlBarView)this.target;
                controlBar.currentValue = intValue;
                controlBar.updateState();
                controlBar.invalidate();
                break;
        }

    }
}
