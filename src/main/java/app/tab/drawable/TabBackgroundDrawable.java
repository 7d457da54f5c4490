package app.tab.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.model.s10.launcher.R;

/*
 Tab background drawable: a filled rounded rectangle crossed by a diagonal line,
 in the unavailable tab colors.
*/
public final class TabBackgroundDrawable extends Drawable {

    /*
     Color integer tracking unavailable tab background color
    */
    public final int unavailableBgColor;

    /*
     Color integer tracking unavailable tab text color
    */
    public final int unavailableTextColor;

    /*
     Corner radius of the background
    */
    public final int radius;

    /*
     Drawing boundary coordinates
    */
    public RectF bounds;

    /*
     Rounded rectangle used for the fill and for clipping
    */
    public final Path path;

    /*
     Paint for the fill and the diagonal line
    */
    public final Paint paint;

    public TabBackgroundDrawable(Context context) {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.unavailableBgColor = context.getResources().getColor(R.color.tab_unavailable_bg_color);
        this.unavailableTextColor = context.getResources().getColor(R.color.tab_unavailable_text_color);
        this.radius = context.getResources().getDimensionPixelOffset(R.dimen.tab_bg_radius);
        this.path = new Path();
    }

    /*
     Draws the background fill and the diagonal line once bounds are known.
    */
    @Override
    public final void draw(Canvas canvas) {
        // bounds stays null until onBoundsChange runs, so nothing is drawn before the first
        // layout.
        if (this.bounds != null) {
            Path path = this.path;
            // The path is rebuilt on every draw so it always fits the current bounds.
            path.reset();

            path.addRoundRect(this.bounds, radius, radius, Path.Direction.CCW);

            Paint paint = this.paint;
            // Draw background rounded boundaries
            paint.setColor(unavailableBgColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);

            // Draw diagonal slash line clipped by boundaries path
            canvas.save();
            canvas.clipPath(path);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(this.unavailableTextColor);
            // Style, color and width are set again on each draw because the same paint also does
            // the fill.
            paint.setStrokeWidth(2.0F);
            // The line runs from the top right to the bottom left corner.
            canvas.drawLine(this.bounds.right, this.bounds.top, this.bounds.left, this.bounds.bottom, paint);
            canvas.restore();
        }
    }

    @Override
    public final int getOpacity() {
        return -3; // PixelFormat.TRANSLUCENT
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (this.bounds == null) {
            this.bounds = new RectF();
        }

        // Keep the new bounds for draw()
        this.bounds.set(bounds);
        invalidateSelf();
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
        this.paint.setColorFilter(cf);
        invalidateSelf();
    }
}
