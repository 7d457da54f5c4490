/*
 * Draws a circular gauge as a full translucent ring, a progress arc that starts at 12 o'clock and
 * sweeps clockwise by progressAngle degrees, and a bitmap icon centred inside the ring.
 * onSizeChanged turns the view size and padding into arcBounds and iconBounds. onDraw reads those
 * bounds and reuses one Paint for each pass, resetting its colour, style, stroke width and colour
 * filter before each draw.
 */
package com.model.s.widget.battery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.model.s10.launcher.R;

public class BatteryCircleView extends View {
    public final Paint paint;

    /**
     * Stroke width in pixels. onSizeChanged also uses it to inset arcBounds by half its value, so
     * the stroke stays inside the padded area.
     */
    public float strokeWidth = 20.0f;

    public final Bitmap icon;

    /**
     * Sweep of the progress arc in degrees. It is not clamped here, and at 180 or more the arc
     * switches to its second colour.
     */
    public float progressAngle;

    public RectF arcBounds;

    public final RectF iconBounds = new RectF();
    public final PorterDuffColorFilter whiteFilter;

    /**
     * When true, the icon is drawn through whiteFilter; when false, it keeps its own colours.
     */
    public boolean tinted;

    public BatteryCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true); // super smooth Edges
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND); // rounded
        paint.setStrokeCap(Paint.Cap.ROUND); // rounded

        icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.battery_ios_widget_icon);

        // SRC_IN keeps each icon pixel's alpha but replaces its colour with white.
        whiteFilter = new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // draw background circle
        paint.setColorFilter(null);
        // The filter is cleared first because the previous icon pass may have left whiteFilter on
        // the shared paint.
        paint.setColor(-2134061876);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // A start angle of -90 is 12 o'clock and a sweep of 360 draws the whole track; with
        // useCenter false only the stroke is drawn, not a pie wedge.
        canvas.drawArc(arcBounds, -90, 360, false, paint);

        // draw progress circle
        paint.setColor(progressAngle >= 180 ? -13252775 : -7309);
        // The progress arc has the same start and bounds as the track, so it lies on top of it.
        // Its colour was picked just above by whether the sweep has reached half the circle.
        canvas.drawArc(arcBounds, -90, progressAngle, false, paint);

        // draw icon
        paint.setStrokeWidth(0);
        // The filter is set explicitly on both branches because the paint carries state over from
        // earlier draws.
        if (tinted) {
            paint.setColorFilter(whiteFilter);
        } else {
            paint.setColorFilter(null);
        }
        // A null source rect draws the whole bitmap, scaled into iconBounds.
        canvas.drawBitmap(icon, null, iconBounds, paint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The stroke is centred on the arc path, so the arc is inset by half its width. Example: a
        // 200x200 view with no padding and a stroke of 20 gives arcBounds (10, 10, 190, 190).
        arcBounds = new RectF(
                getPaddingLeft() + strokeWidth / 2,
                getPaddingTop() + strokeWidth / 2,
                w - getPaddingRight() - strokeWidth / 2,
                h - getPaddingBottom() - strokeWidth / 2);

        // inset the icon by 12% of the ring's size on each side
        float horizontalOffset = arcBounds.width() * 0.12f;
        // Continuing the example, 12% of 180 is 21.6, so iconBounds becomes (31.6, 31.6, 168.4,
        // 168.4).
        float verticalOffset = arcBounds.height() * 0.12f;
        iconBounds.set(
                arcBounds.left + horizontalOffset,
                arcBounds.top + verticalOffset,
                arcBounds.right - horizontalOffset,
                arcBounds.bottom - verticalOffset);
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
