/*
 * An image view that draws a 32 dp add-photo frame over its image, centered in the view. The
 * showAddIcon property toggles the frame and redraws the view.
 */
package com.dalnorio.lib.landetia

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.model.s10.launcher.R

class AddImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * The frame is rasterized once to 32 dp square using the system display density. For example,
     * a density of 2.75 gives 88 x 88 px.
     */
    private val frameBitmap = ResourcesCompat.getDrawable(resources, R.drawable.add_photo_frame, null)!!.toBitmap(
            (32 * Resources.getSystem().displayMetrics.density).toInt(), (32 * Resources.getSystem().displayMetrics.density).toInt())
    private val frameRect = Rect(0, 0, frameBitmap.width, frameBitmap.height)
    private var showFrame = true
    private val transparentPaint = Paint().apply { setColor(0x88FF0000.toInt()) }
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showFrame) {
            canvas.save()
            // The offset is halved with integer division before the conversion to float. A 200 x
            // 120 view with an 88 px frame gives a translation of (56, 16).
            canvas.translate(((width - frameRect.width()) / 2).toFloat(), ((height - frameRect.height()) / 2).toFloat())
            canvas.drawBitmap(frameBitmap, null, frameRect, null)
            canvas.restore()
        }
    }

    /**
     * Setting this invalidates the view, so the frame appears or disappears on the next draw.
     */
    var showAddIcon: Boolean
        get() = showFrame
        set(value) {
            showFrame = value
            invalidate()
        }
}
