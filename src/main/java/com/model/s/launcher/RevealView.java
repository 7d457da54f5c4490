/*
 * Draws a filled white circle at a set center; callers animate it by changing its radius.
 */
package com.model.s.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.FrameLayout;

/** The circle that grows from a tapped icon while its app starts; it also holds the image a folder icon leaves while its folder opens. */
public class RevealView extends FrameLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mCenterX;
    private float mCenterY;
    private int mCircleRadius;

    public RevealView(Context context) {
        super(context);
        mPaint.setColor(0xFFFFFFFF);
        // FrameLayout skips onDraw by default; this turns it back on so that the circle is drawn.
        setWillNotDraw(false);
    }

    /**
     * Does not redraw; set the center before the radius, since setCircleRadius is what
     * invalidates.
     */
    public void setCenter(float x, float y) {
        mCenterX = x;
        mCenterY = y;
    }

    public int getCircleRadius() {
        return mCircleRadius;
    }

    public void setCircleRadius(int radius) {
        mCircleRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of 0 or less draws nothing, so the view starts out empty.
        if (mCircleRadius > 0) canvas.drawCircle(mCenterX, mCenterY, mCircleRadius, mPaint);
    }
}
