/*
 * An image view that clips its drawing to a rounded rectangle whose corner radius is cornerRadius.
 */
package com.welrovan.theme.store.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundRectImageView extends AppCompatImageView {
    public int cornerRadius;
    /**
     * Starts true, so the first draw builds the clip path from the view's size.
     */
    public boolean layoutDirty = true;
    private final Path clipPath = new Path();

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layoutDirty) {
            clipPath.reset();
            clipPath.addRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, Path.Direction.CW);
            layoutDirty = false;
        }
        // Saving and restoring keeps the clip from affecting anything drawn after the image.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
