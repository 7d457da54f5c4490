/*
 * Layout params for one grid item: cellX and cellY give its column and row, and x and y hold the
 * pixel position that SimpleHideCellLayout.onMeasure computes and onLayout reads; toString prints
 * "(cellX, cellY)".
 */
package com.model.s.launcher.hide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class SimpleHideCellLayout$LayoutParams extends ViewGroup.MarginLayoutParams {
    public int cellX;
    public int cellY;

    /**
     * Pixel position of the child's top-left corner, including padding and margin; written during
     * measure and 0 until then.
     */
    int x, y;

    public SimpleHideCellLayout$LayoutParams(int cellX, int cellY) {
        // MATCH_PARENT is only a starting value; SimpleHideCellLayout.onMeasure overwrites width
        // and height with the cell size minus margins.
        super(MATCH_PARENT, MATCH_PARENT);
        this.cellX = cellX;
        this.cellY = cellY;
    }

    /**
     * Here and in the copy constructor cellX and cellY stay 0, so such a child lands in the
     * top-left cell.
     */
    public SimpleHideCellLayout$LayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public SimpleHideCellLayout$LayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    @Override
    public final String toString() {
        return new StringBuilder("(").append(cellX).append(", ").append(cellY).append(")").toString();
    }
}
