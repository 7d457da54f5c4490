/*
 * Draws a ring progress indicator. A full background circle comes first, then a progress arc
 * driven by the drawable level, which runs from 0 to 10000. Determinate mode sweeps clockwise from
 * 12 o'clock. Indeterminate mode draws a fixed 90-degree arc whose start angle moves with the
 * level. Paints, colour and stroke width live in the shared State.
 */
package circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class CircleProgressDrawable extends Drawable {
    public final State state = new State();
    public final boolean indeterminate;
    public final RectF rect = new RectF();

    public CircleProgressDrawable(Context context, boolean indeterminate) {
        this.indeterminate = indeterminate;
    }

    @Override
    public void draw(Canvas canvas) {
        // Insets the rectangle by half the stroke so the stroked ring stays inside the bounds.
        float inset = state.strokeWidth / 2f;
        rect.set(getBounds());
        rect.inset(inset, inset);
        state.backgroundPaint.setColor(state.backgroundColor);
        canvas.drawArc(rect, 0f, 360f, false, state.backgroundPaint);
        // Maps the level to degrees; level 2500 gives 90 degrees.
        float sweep = 360f * getLevel() / 10000f;
        // Indeterminate mode at level 2500 draws from angle 0 to 90, which is 3 o'clock to 6
        // o'clock. Determinate mode starts at -90, which is 12 o'clock.
        if (indeterminate) canvas.drawArc(rect, sweep - 90f, 90f, false, state.progressPaint);
        else canvas.drawArc(rect, -90f, sweep, false, state.progressPaint);
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Redraws on every level change. Returning true reports that the appearance changed.
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the colour filter affect only the progress paint; the background ring is
        // unaffected.
        state.progressPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        state.progressPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class State {
        public final Paint progressPaint = newPaint();
        public final Paint backgroundPaint = newPaint();
        /**
         * Copied into the background paint on every draw, so changes take effect on the next
         * frame.
         */
        public int backgroundColor;
        /**
         * Used in draw only to inset the ring rectangle.
         */
        public float strokeWidth;

        static Paint newPaint() {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            return paint;
        }
    }
}
