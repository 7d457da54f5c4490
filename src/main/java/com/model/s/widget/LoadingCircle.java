/*
 * Draws a white ring arc whose sweep follows progress, animated from 1 to 0 over one second while
 * the view is attached.
 */
package com.model.s.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.widget.ViewAnimationUpdater;

public class LoadingCircle extends View {
    public float progress;
    /**
     * Each frame goes to a ViewAnimationUpdater built for this view.
     */
    public final ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoadingCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        animator.setDuration(1000);
        animator.addUpdateListener(new ViewAnimationUpdater(0, this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops frames for a view that is no longer shown; the animator
        // restarts on the next attach.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the 4dp stroke inside the bounds: at density 2 the
        // stroke is 8px and the inset 4px.
        float inset = paint.getStrokeWidth() / 2;
        // The sweep starts at 12 o'clock (-90 degrees) and runs clockwise; progress 0.25 draws a
        // quarter ring, 0 draws nothing.
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90, 360 * progress, false, paint);
    }
}
