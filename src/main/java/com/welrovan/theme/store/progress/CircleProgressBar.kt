/*
 * Draws a ProgressBar through a CircleProgressDrawable. Its progress color, background color and
 * stroke width come from styled attributes, with theme resources as fallbacks. The constructor
 * puts the drawable into either the indeterminate slot or the progress slot, then writes colors
 * and width into the drawable's shared state. setProgress copies each value into percentText and
 * hides the label's parent once progress reaches max.
 */
package com.welrovan.theme.store.progress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import circleprogress.CircleProgressDrawable
import com.model.s10.launcher.R.styleable
import com.model.s10.launcher.R

class CircleProgressBar : ProgressBar {

    var percentText: TextView? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : super(context, attrs, defStyle) {
        val typedArray = context.obtainStyledAttributes(attrs, styleable.CircleProgressBar, defStyle, 0)
        typedArray.getInteger(0, 0)
        val color = typedArray.getColor(2, ResourcesCompat.getColor(context.resources, R.color.theme_color_primary, null))
        val color2 = typedArray.getColor(1, ResourcesCompat.getColor(context.resources, R.color.theme_color_primary_dark, null))
        val width = typedArray.getDimension(5, context.resources.getDimension(R.dimen.ts_color_circle_loading_strokewidth))
        val max = typedArray.getInt(0, 100)
        // The drawable is built with the indeterminate flag that super has already resolved, so it
        // fills exactly one of the two drawable slots.
        val drawable = CircleProgressDrawable(context, isIndeterminate)
        if (isIndeterminate) {
            indeterminateDrawable = drawable
        } else {
            progressDrawable = drawable
            // setProgress(0) runs the override below; percentText is still null at this point, so
            // only the bar is reset.
            setMax(max)
            setProgress(0)
        }
        val state = drawable.state
        state.progressPaint.color = color
        // invalidateSelf after each change to the state makes the drawable redraw with the new
        // paint values.
        drawable.invalidateSelf()
        state.backgroundColor = color2
        drawable.invalidateSelf()
        state.strokeWidth = width
        state.backgroundPaint.strokeWidth = width
        state.progressPaint.strokeWidth = width
        drawable.invalidateSelf()
        typedArray.recycle()
    }

    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        val textView = percentText
        if (textView != null) {
            textView.text = "$progress%"
        }
        // Hides the parent of the percent text at completion; nothing is hidden if percentText
        // is null at that point.
        if (progress == max) {
            (percentText?.parent as? View)?.visibility = GONE
        }
    }
}
