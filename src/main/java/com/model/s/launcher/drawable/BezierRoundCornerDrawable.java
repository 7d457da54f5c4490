/*
 * Paints one filled rounded rectangle over the drawable's bounds, using the radius and colour set
 * on it. Radius and colour changes redraw it, while alpha and colour filter go straight to the
 * shared Paint.
 */
package com.model.s.launcher.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class BezierRoundCornerDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mRadius;

    public void setRadius(float radius) {
        mRadius = radius;
        invalidateSelf();
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // Copies the bounds on every draw, so a later setBounds takes effect without any extra
        // override.
        mRect.set(getBounds());
        canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reports TRANSLUCENT, whatever the colour or alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
