/*
 * Animator listener that moves the current animated value into one bar's slot in the drawable's
 * scale array and asks the drawable to redraw.
 */
package loading;

import android.animation.ValueAnimator;

public final class BarUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BarsLoadingDrawable drawable;
    public final int index;

    public BarUpdateListener(BarsLoadingDrawable drawable, int index) {
        this.drawable = drawable;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, and index must be within barScales, or this
        // throws.
        drawable.barScales[index] = (Float) animation.getAnimatedValue();
        // Without the invalidate, the new scale would not show until something else caused a
        // redraw.
        drawable.invalidateSelf();
    }
}
