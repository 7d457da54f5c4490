/*
 * Lays out children on a fixed grid of cellWidth by cellHeight cells, and each child sits in the
 * cell named by its column and row. onMeasure writes every child's size and pixel offset into its
 * LayoutParams and measures the child exactly. onLayout then reads those stored offsets and shifts
 * them so the grid is centred horizontally. This means measuring must run before layout, which is
 * the order the framework uses.
 */
package com.welrovan.select.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class PageLayout : ViewGroup {
    /**
     * Grid size in cells, used only for the AT_MOST size and for horizontal centring. It does not
     * limit which column or row a child may name.
     */
    var columns: Int = 0
    var rows: Int = 0
    var cellWidth: Int = 200
    var cellHeight: Int = 250

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context) : super(context)


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        val leftPadding = paddingLeft
        val rightPadding = paddingRight

        val childWidth = cellWidth * columns + leftPadding + rightPadding
        // Centres the padded grid: a measuredWidth of 1080 with 4 columns of 200 and padding of 20
        // plus 20 gives a grid of 840 and a startLeft of 120. A grid wider than the view makes
        // this value negative.
        val startLeft = (measuredWidth - childWidth) / 2

        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                // This casts to the nested LayoutParams, so every child must carry that type or a
                // ClassCastException follows.
                val lp = child.layoutParams as LayoutParams

                // Only the horizontal position gets the centring offset; the top stays as
                // onMeasure computed it.
                val childLeft = lp.left + startLeft
                val childTop = lp.top
                child.layout(childLeft, childTop, childLeft + lp.width, childTop + lp.height)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSize: Int

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // The layout refuses to measure when either dimension is open, because its size must come
        // from the parent or from the cell counts.
        if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) {
            throw RuntimeException("SimpleCellLayout cannot have UNSPECIFIED dimensions")
        }

        val hpadding = paddingLeft + paddingRight
        val vpadding = paddingTop + paddingBottom

        // When width is AT_MOST, both dimensions come from the cell counts even if the height spec
        // was exact. For example, 4 columns of 200, 3 rows of 250 and padding of 10 on each side
        // give 820 by 770.
        if (widthMode == MeasureSpec.AT_MOST) {
            widthSize = cellWidth * columns + hpadding
            heightSize = cellHeight * rows + vpadding
        }

        // Gone children are still measured and positioned here; only onLayout skips them.
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            val lp = child.layoutParams as LayoutParams

            // Margins shrink the child inside its cell. A 200-wide cell with margins of 5 and 5
            // gives a 190-wide child, and column 2 with paddingLeft 10 puts its left edge at 415.
            lp.width = cellWidth - lp.leftMargin - lp.rightMargin
            lp.height = cellHeight - lp.topMargin - lp.bottomMargin
            lp.left = cellWidth * lp.column + paddingLeft + lp.leftMargin
            lp.top = cellHeight * lp.row + paddingTop + lp.topMargin

            val childWidthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
            val childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
            child.measure(childWidthSpec, childHeightSpec)
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    class LayoutParams : MarginLayoutParams {
        /**
         * Pixel offsets that onMeasure writes and onLayout reads.
         */
        var left: Int = 0
        var top: Int = 0

        var column: Int = 0
        var row: Int = 0

        /**
         * Width and height start as MATCH_PARENT, but onMeasure overwrites them from the cell
         * size.
         */
        constructor(c: Int, r: Int) : super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            column = c
            row = r
        }

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

        override fun toString(): String {
            return "($column, $row)"
        }
    }
}
