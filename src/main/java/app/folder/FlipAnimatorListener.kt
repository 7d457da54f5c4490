/*
 * On each animation frame, turns a GifView about its Y axis according to whether the animated
 * value rose or fell since the previous frame.
 */
package app.folder

import android.animation.ValueAnimator
import com.model.s.launcher.folder.GifView
import kotlin.jvm.internal.Ref

/**
 * 값의 변화 방향에 따라 뷰를 좌우로 뒤집습니다.
 */
class FlipAnimatorListener(private val pulling: Float, private val v: GifView, private val previousValue: Ref.FloatRef) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val newValue = valueAnimator.animatedValue as Float

        // When pulling is positive, a value that rises or holds gives 0 and a value that falls
        // gives 180. When pulling is zero or negative, only a falling value gives 0.
        v.rotationY =
            if (if (pulling > 0) !(newValue - previousValue.element < 0f) else (newValue - previousValue.element < 0f)) 0f else 180f
        // The caller owns the FloatRef, and it keeps this frame's value for the next comparison.
        previousValue.element = newValue
    }
}
