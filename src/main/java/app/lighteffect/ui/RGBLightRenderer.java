/*
 * Paints a rounded-rectangle border stroke onto a caller's canvas, shaded by a sweep gradient
 * centred in the view, dashed when borderType is not 0, and rotating over time when duration is
 * positive. Each setter stores its value and invalidates the view.
 */
package app.lighteffect.ui;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.SystemClock;
import android.view.View;

public final class RGBLightRenderer {
    public final View view;
    public boolean enabled = true;
    public int radius;
    public int borderWidth;
    public int borderType;
    public int duration;
    public int[] colors;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final RectF rect = new RectF();

    public RGBLightRenderer(View view) {
        this.view = view;
        paint.setStyle(Paint.Style.STROKE);
    }

    public void refresh() {
        view.invalidate();
    }

    public void setBorder(int width, int type) {
        borderWidth = width;
        borderType = type;
        refresh();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        refresh();
    }

    public void setDuration(int duration) {
        this.duration = duration;
        refresh();
    }

    public void draw(Canvas canvas) {
        if (!enabled || colors == null || colors.length == 0) return;
        int w = view.getWidth(), h = view.getHeight();
        // SweepGradient needs at least two colours, so a single colour is doubled into a flat
        // ring.
        int[] c = colors.length > 1 ? colors : new int[]{colors[0], colors[0]};
        SweepGradient gradient = new SweepGradient(w / 2f, h / 2f, c, null);
        if (duration > 0) {
            // With duration 2000 and uptime 12500: 12500 % 2000 = 500, so the angle is 360 × 500 /
            // 2000 = 90°. The gradient makes one full turn per duration, and each draw posts the
            // next frame.
            matrix.setRotate(360f * (SystemClock.uptimeMillis() % duration) / duration, w / 2f, h / 2f);
            gradient.setLocalMatrix(matrix);
            view.postInvalidateOnAnimation();
        }
        paint.setShader(gradient);
        paint.setStrokeWidth(borderWidth);
        // Dashes and gaps are each twice the stroke width.
        paint.setPathEffect(borderType == 0 ? null : new DashPathEffect(new float[]{borderWidth * 2f, borderWidth * 2f}, 0));
        float half = borderWidth / 2f;
        // A stroke is centred on its path, so insetting by half the width keeps it inside the
        // view.
        rect.set(half, half, w - half, h - half);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
