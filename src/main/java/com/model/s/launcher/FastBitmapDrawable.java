/*
 * Drawable that paints one bitmap, scaled into its bounds, with a filtering and anti-aliased
 * paint. The bounds start at the bitmap's pixel size, or at its size for a target density. Alpha
 * and colour filter are applied to the paint and trigger a redraw. A null bitmap draws nothing and
 * reports zero size.
 */
package com.model.s.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class FastBitmapDrawable extends Drawable {
    private final Bitmap mBitmap;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    public FastBitmapDrawable(Bitmap bitmap) {
        mBitmap = bitmap;
        if (bitmap != null) setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        if (mBitmap != null) canvas.drawBitmap(mBitmap, null, getBounds(), mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mPaint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever the bitmap holds, so nothing beneath it is
        // assumed to be hidden.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmap == null ? 0 : mBitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmap == null ? 0 : mBitmap.getHeight();
    }

    public FastBitmapDrawable(Bitmap bitmap, int targetDensity) {
        this(bitmap);
        if (bitmap != null && targetDensity > 0) {
            // Example: a 96 px bitmap of density 320 with a target of 480 gets 144 px bounds; a
            // target of 0 or less keeps the pixel size.
            setBounds(0, 0, bitmap.getScaledWidth(targetDensity), bitmap.getScaledHeight(targetDensity));
        }
    }
}
