/*
 * An app-widget host view whose only content is a TextView showing `title`, with a placeholder
 * drawable above the text in portrait and to its left in landscape. Touches go to a
 * LongPressHelper, which calls back into onLongClick. Keyboard focus has two modes, kept in
 * focusLocked. A tracked Enter release locks focus and moves it into the focusable children. An
 * Escape release unlocks it and refocuses this view. The lock also switches the descendant
 * focusability that getDescendantFocusability reports. onMeasure fills the whole measured size
 * with the title view and pushes its content down with top padding.
 */
package com.dalnorio.lib.base

import android.appwidget.AppWidgetHostView
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.model.s10.launcher.R
import app.longpress.LongPressHelper

abstract class ShortcutStyleWidgetView(context: Context, attrs: AttributeSet?)
    : AppWidgetHostView(context), View.OnLongClickListener {

    /**
     * True while Enter has moved focus into the child views. It is cleared by Escape, by an empty
     * child list, or whenever this view itself gains focus.
     */
    private var focusLocked = false
    private val touchHelper = LongPressHelper(this, this)
    private val inflater = LayoutInflater.from(context)

    lateinit var mWidgetTitleView: TextView

    abstract val title: String

    init {
        // The view is inflated without attaching and then added by hand. The lookup below throws
        // if the layout has no view with lib_widget_title.
        mWidgetTitleView = inflater.inflate(R.layout.lib_shortcut_widgets, this, false) as TextView
        addView(mWidgetTitleView)

        mWidgetTitleView = findViewById<TextView>(R.id.lib_widget_title)!!
        // One placeholder bitmap is created lazily and shared by every instance through the
        // companion object.
        if (placeholderBitmap == null) {
            placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
        }
        val d: Drawable = BitmapDrawable(context.resources, placeholderBitmap)
        // setCompoundDrawables uses the drawable's current bounds rather than its intrinsic size,
        // so these bounds, not the 1x1 bitmap, decide how much room the drawable gets.
        d.bounds.set(0, 0, -1, -1)
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mWidgetTitleView.setCompoundDrawables(null, d, null, null)
            mWidgetTitleView.compoundDrawablePadding = 0
        } else {
            mWidgetTitleView.setCompoundDrawables(d, null, null, null)
            mWidgetTitleView.compoundDrawablePadding = 0
        }
        mWidgetTitleView.textSize = 12f
        mWidgetTitleView.text = title
        // This pixel-unit call replaces the 12 sp set two lines up, so the final text size is 12
        // px.
        mWidgetTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12f)
        // -0x1 is 0xFFFFFFFF, which is opaque white.
        mWidgetTitleView.setTextColor(ColorStateList.valueOf(-0x1))
        mWidgetTitleView.setShadowLayer(0f, 0f, 0f, 0)
    }

    override fun clearChildFocus(child: View) {
        super.clearChildFocus(child)
        isSelected = false
    }

    override fun dispatchKeyEvent(e: KeyEvent): Boolean {
        // Only the key release of Escape counts, and only while locked. The event is consumed so
        // no parent handles it.
        if (focusLocked && e.keyCode == KeyEvent.KEYCODE_ESCAPE && e.action == KeyEvent.ACTION_UP) {
            focusLocked = false
            requestFocus()
            return true
        }
        return super.dispatchKeyEvent(e)
    }

    override fun getDescendantFocusability(): Int {
        return if (focusLocked) {
            FOCUS_BEFORE_DESCENDANTS
        } else {
            FOCUS_AFTER_DESCENDANTS
        }
    }

    /**
     * Gaining focus always resets the lock, so the next Enter starts a fresh lock cycle.
     */
    public override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (gainFocus) {
            focusLocked = false
            isSelected = false
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // A new gesture cancels any long press still pending from the previous one before the
            // helper sees the event.
            touchHelper.cancelLongPress()
        }
        // Walks at most five ancestors up the view hierarchy
        var view: View = this
        var depth = 0
        while (depth < 5 && view.parent != null) {
            view = view.parent as View
            depth++
        }
        touchHelper.onTouchEvent(ev)
        // Returning false never steals the gesture, so children still receive it after the helper
        // has observed it.
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (!focusLocked && keyCode == KeyEvent.KEYCODE_ENTER) {
            // Tracking is started here so that onKeyUp sees isTracking only for an Enter pressed
            // while unlocked.
            event.startTracking()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (event.isTracking && !focusLocked && keyCode == KeyEvent.KEYCODE_ENTER) {
            focusLocked = true
            val focusables: ArrayList<View> = getFocusables(FOCUS_FORWARD)
            focusables.remove(this)
            // With no other focusables the lock is undone and super handles the key. With one
            // focusable and a non-null tag, it is clicked and the lock stays. With one focusable
            // and a null tag, the lock stays set and super handles the key. With two or more, for
            // example three child buttons, the first one takes focus.
            when (focusables.size) {
                0 -> focusLocked = false
                1 -> if (tag != null) {
                    focusables[0].performClick()
                    focusLocked = true
                    return true
                }

                else -> {
                    focusables[0].requestFocus()
                    return true
                }
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * The LongPressHelper was built with this view as its listener, so its long presses arrive
     * here and run this view's own long-click handling.
     */
    override fun onLongClick(v: View): Boolean {
        return performLongClick()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The mode of each spec is ignored and its size taken as given, so an AT_MOST spec of 300
        // still gives a measured width of 300.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
        val lp: ViewGroup.LayoutParams = mWidgetTitleView.layoutParams
        lp.width = width
        lp.height = height

        val wSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        val hSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        mWidgetTitleView.measure(wSpec, hSpec)

        // A size from a spec is never negative, so -1 is always subtracted and downShift = (height
        // + 1) / 2. For example, height 200 gives a top padding of 100 and height 201 gives 101.
        val downShift = (lp.height - (if (-1 <= height) -1 else height)) / 2
        mWidgetTitleView.setPadding(0, if (downShift < 0) 0 else downShift, 0, 0)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        touchHelper.onTouchEvent(event)
        // Every touch is consumed after the helper sees it, so it does not pass on to views behind
        // this one.
        return true
    }

    override fun requestChildFocus(child: View, focused: View) {
        super.requestChildFocus(child, focused)
        // The second assignment overrides the first, so selection is always cleared here whatever
        // the lock state.
        isSelected = focusLocked
        isSelected = false
    }

    companion object {
        private var placeholderBitmap: Bitmap? = null
    }
}
