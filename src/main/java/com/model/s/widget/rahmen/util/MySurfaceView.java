/*
 * Draws a bitmap scaled to cover the view and centred horizontally, and lets a vertical drag slide
 * it. The offset is clamped in onDraw, so the image always covers the view.
 */
package com.model.s.widget.rahmen.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Shows a photo filling the view's width; dragging moves it up and down behind the frame. */
public class MySurfaceView extends View {
    public Bitmap originImage;
    public float offsetY;
    private float scale = 1f;
    private float lastY;
    private final Matrix matrix = new Matrix();

    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Resets the drag position, for use after originImage is replaced.
     */
    public void initImage() {
        offsetY = 0f;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (originImage == null || getWidth() == 0) return;
        // Cover scale: for a 1000x500 view and a 2000x2000 image, max(0.5, 0.25) = 0.5, so the
        // image draws at 1000x1000.
        scale = Math.max(getWidth() / (float) originImage.getWidth(), getHeight() / (float) originImage.getHeight());
        // Never negative, because the cover scale makes the scaled height at least the view
        // height; in the example it is 500, so offsetY stays within [-500, 0].
        float spare = originImage.getHeight() * scale - getHeight();
        offsetY = Math.max(-spare, Math.min(0f, offsetY));
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - originImage.getWidth() * scale) / 2f, offsetY);
        canvas.drawBitmap(originImage, matrix, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            offsetY += event.getY() - lastY;
            invalidate();
        }
        // lastY is recorded on every event, ACTION_DOWN included, so the first move is measured
        // from the touch point.
        lastY = event.getY();
        return true;
    }
}
