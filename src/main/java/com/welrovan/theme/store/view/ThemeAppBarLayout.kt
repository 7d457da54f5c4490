/*
 * A vertical LinearLayout that reads an optional background drawable from styled attributes and
 * installs a window-insets listener. It gives each child its own LayoutParams carrying scroll
 * flags and an optional scroll interpolator. The four layout-params overrides together make
 * children end up with this class's LayoutParams, which onLayout relies on when it casts them.
 * After each layout, the children's flags decide a lifted state, and a change in that state
 * refreshes the drawable state.
 */
package com.welrovan.theme.store.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.theme.ActivityResultCallback2
import com.model.s10.launcher.R.styleable
import com.model.s10.launcher.R

class ThemeAppBarLayout(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    private var tmpStatesArray: IntArray? = IntArray(2)
    private var lifted = false
    var windowInsets: WindowInsetsCompat? = null

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun toAppBarLayoutParams(layoutParams: ViewGroup.LayoutParams?): LayoutParams {
            // All three branches build the same LayoutParams, but smart casts pick different
            // constructor overloads. LinearLayout params keep weight and gravity, margin params
            // keep margins, and any other params keep only width and height.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && layoutParams is LinearLayout.LayoutParams
            ) {
                LayoutParams(layoutParams)
            } else if (layoutParams is ViewGroup.MarginLayoutParams) {
                LayoutParams(layoutParams)
            } else {
                LayoutParams(layoutParams)
            }
        }
    }

    init {

        orientation = VERTICAL

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            outlineProvider = ViewOutlineProvider.BOUNDS
        }

        // ColorAppBarLayout supplies values that neither the XML nor a default style attribute
        // sets, since defStyleAttr is 0.
        val a = context.obtainStyledAttributes(
            attrs,
            styleable.ThemeAppBarLayout,
            0,
            R.style.ColorAppBarLayout
        )

        if (a.hasValue(0)) {
            var background: Drawable? = null
            // If the resource is missing or fails to load, background stays null, and
            // setBackground then clears any existing background.
            try {
                val backgroundId = a.getResourceId(0, -1)
                if (backgroundId != -1) {
                    background = AppCompatResources.getDrawable(context, backgroundId)
                }
            } catch (e: Exception) {
            }
            ViewCompat.setBackground(this, background)
        }
        if (a.hasValue(2)) {
            a.getBoolean(2, false)
            requestLayout()
        }

        a.recycle()

        ViewCompat.setOnApplyWindowInsetsListener(this, ActivityResultCallback2(this, 0))

    }

    public override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        // Returning false for other params types makes addView convert them through
        // generateLayoutParams(p), so children carry this class's LayoutParams.
        return p is LayoutParams
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        // Children added without params get MATCH_PARENT width, WRAP_CONTENT height and no scroll
        // flags.
        return LayoutParams()
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): LayoutParams {
        return toAppBarLayoutParams(p)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray? {
        if (tmpStatesArray == null) {
            tmpStatesArray = IntArray(2)
        }
        return null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val height = height
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        (0 until this.childCount)
            .map { getChildAt(it).layoutParams as LayoutParams }
            .find { it.scrollInterpolator != null }
        // The loop stops at the first child whose flags pass the test below. For example, flags 3
        // pass (3 and 1 is 1; 3 and 0xa is 2), while flags 1 fail (1 and 0xa is 0).
        var shouldLift = false
        for (i in 0 until childCount) {
            val childLp = getChildAt(i).layoutParams as LayoutParams
            val flags = childLp.scrollFlags
            // scroll flag (1) combined with flag 2 or flag 8
            if (flags and 1 == 1 &&
                flags and 0xa != 0
            ) {
                shouldLift = true
                break
            }
        }
        // refreshDrawableState runs only when lifted flips, so repeated layouts with unchanged
        // flags trigger no refresh.
        if (lifted != shouldLift) {
            lifted = shouldLift
            refreshDrawableState()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    class LayoutParams : LinearLayout.LayoutParams {
        var scrollFlags: Int = 0
        var scrollInterpolator: Interpolator? = null

        constructor() : super(MATCH_PARENT, WRAP_CONTENT)

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            val a = context.obtainStyledAttributes(attrs, styleable.ThemeAppBarLayout_Layout)
            // Flags default to 0, which never passes the lift test in onLayout.
            scrollFlags = a.getInt(
                1, 0
            )
            if (a.hasValue(0)) {
                val resId = a.getResourceId(0, 0)
                scrollInterpolator = AnimationUtils.loadInterpolator(
                    context,
                    resId
                )
            }
            a.recycle()
        }

        constructor(p: ViewGroup.LayoutParams?) : super(p)


        constructor(p: ViewGroup.MarginLayoutParams?) : super(p)


        constructor(p: LinearLayout.LayoutParams?) : super(p)

    }
}
