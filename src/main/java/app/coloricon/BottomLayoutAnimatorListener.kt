/*
 * Animates the dialog's show and hide steps. Each frame sets the horizontal container's vertical
 * bias between 0 and 0.5 and fades the color picker the other way. isDismiss reverses both
 * directions.
 */
package app.coloricon

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.model.s.launcher.dialog.ColorIconEditBottomDialogFragment

/**
 * 하단 레이아웃의 수직 위치와 색상 선택기의 투명도를 애니메이션합니다.
 */
class BottomLayoutAnimatorListener constructor(
    private val fragment: ColorIconEditBottomDialogFragment,
    private val isDismiss: Boolean
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {

        // Example: while showing, an animated value of 0.2 gives a bias of 0.1 and a picker alpha
        // of 0.8.
        val floatValue = animation.animatedValue as Float
        (fragment.binding.horizontalContainer.layoutParams as ConstraintLayout.LayoutParams).verticalBias =
            (if (isDismiss) 1f - floatValue else floatValue) * 0.5f
        fragment.binding.colorPickerView.alpha =
            if (!isDismiss) 1 - floatValue else floatValue
        // Changing the layout params does not re-measure the view, so each frame asks for a layout
        // pass.
        fragment.binding.horizontalContainer.requestLayout()
    }
}
