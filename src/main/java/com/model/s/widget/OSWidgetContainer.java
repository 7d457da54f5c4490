/*
 * Rounded panel that paints a vertical two-color gradient behind its children unless a background
 * drawable is set. It can also be forced to a fixed content size.
 */
package com.model.s.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.FrameLayout;

public class OSWidgetContainer extends FrameLayout {
    public int primaryColor;
    public int secondaryColor;
    public int startColor;
    public int endColor;
    public int contentWidth;
    public int contentHeight;
    public boolean changeIconBitmap;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;

    public OSWidgetContainer(Context context) {
        super(context);
        mRadius = 20 * getResources().getDisplayMetrics().density;
        // FrameLayout skips onDraw by default; this enables the gradient painting.
        setWillNotDraw(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A positive content size replaces the parent's spec with an exact one; 0 keeps the
        // parent's spec.
        if (contentWidth > 0) widthMeasureSpec = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY);
        if (contentHeight > 0) heightMeasureSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getBackground() == null) {
            // If either gradient color is non-zero, start and end are used. Primary and secondary
            // apply only when both are 0, so a transparent startColor with a non-zero endColor
            // still uses the pair.
            boolean own = startColor != 0 || endColor != 0;
            int top = own ? startColor : primaryColor;
            int bottom = own ? endColor : secondaryColor;
            mPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), top, bottom, Shader.TileMode.CLAMP));
            // Corner radius is 20dp on both axes.
            canvas.drawRoundRect(0, 0, getWidth(), getHeight(), mRadius, mRadius, mPaint);
        }
        super.onDraw(canvas);
    }
}
