/*
 * Draws a white rounded bar filled upward from the bottom, to a height given by currentValue as a
 * percentage.
 */
package controlbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ControlBarView extends View {
    public int currentValue;
    private float fraction;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ControlBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void updateState() {
        // Clamps to 0..100 first: 150 gives fraction 1 and -5 gives 0. It doesn't invalidate, so a
        // redraw must be requested separately.
        fraction = Math.max(0, Math.min(100, currentValue)) / 100f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With fraction 0.25 and height 200 the bar starts at y 150. The corner radius is a
        // quarter of the width.
        float top = getHeight() * (1 - fraction);
        canvas.drawRoundRect(0, top, getWidth(), getHeight(), getWidth() / 4f, getWidth() / 4f, paint);
    }
}
