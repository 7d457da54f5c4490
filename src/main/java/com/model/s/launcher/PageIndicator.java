/*
 * Draws one dot per page in a centered row. setPages replaces the visibility array and the active
 * index, and updateVisible changes one entry; both redraw. isPageVisible and updateVisible ignore
 * indices outside the array.
 */
package com.model.s.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A dot a page under the desktop: the current one solid, hidden pages faint. */
public class PageIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean[] mVisible = new boolean[0];
    private int mActive;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPages(boolean[] visible, int active) {
        // The array is kept, not copied, so later writes by the caller show at the next draw.
        mVisible = visible;
        mActive = active;
        invalidate();
    }

    public boolean isPageVisible(int page) {
        return page >= 0 && page < mVisible.length && mVisible[page];
    }

    public void updateVisible(int page, boolean visible) {
        if (page >= 0 && page < mVisible.length) mVisible[page] = visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 6f;
        float step = radius * 4;
        // Each dot's radius is a sixth of the height, and dots are four radii apart. With width
        // 300, height 30 and three pages, the radius is 5, the step is 20, and dots sit at x 130,
        // 150 and 170.
        float x = (getWidth() - step * (mVisible.length - 1)) / 2f;
        for (int i = 0; i < mVisible.length; i++, x += step) {
            // The active page is drawn solid even when it is hidden.
            mPaint.setColor(i == mActive ? 0xFFFFFFFF : mVisible[i] ? 0x99FFFFFF : 0x33FFFFFF);
            canvas.drawCircle(x, getHeight() / 2f, radius, mPaint);
        }
    }

    private int mIndicatorType;

    public void setmIndicatorType(int type) {
        mIndicatorType = type;
        invalidate();
    }
}
