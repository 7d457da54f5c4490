/*
 * Draws a rounded rectangle filled with the provider's wallpaper bitmap, then a white veil over
 * it. The bitmap is scaled to the display size and shifted by the host view's screen position, so
 * each drawable shows the part that lies behind it. When there is a provider, each instance hands
 * itself to it in the constructor. draw fetches the current bitmap every time and builds a new
 * shader only when a different bitmap object arrives. With no provider or no bitmap, only the veil
 * is drawn.
 */
package com.model.s.launcher.blur;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;

import blur.BlurWallpaperProvider;

public class BlurDrawable extends Drawable {
    private final BlurWallpaperProvider mProvider;
    private final float mRadius;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOverlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();
    private final int[] mLocation = new int[2];
    private Bitmap mShaderBitmap;

    public BlurDrawable(BlurWallpaperProvider provider, float radius, int overlayLevel) {
        mProvider = provider;
        mRadius = radius;
        // The veil's alpha is 0x18 per overlay level, capped at 0xFF. Level 3 gives 0x48, and
        // level 11 or higher gives opaque white.
        mOverlayPaint.setColor(Math.min(overlayLevel * 0x18, 0xFF) << 24 | 0xFFFFFF);
        if (provider != null) provider.addDrawable(this);
    }

    @Override
    public void draw(Canvas canvas) {
        RectF rect = new RectF(getBounds());
        Bitmap wallpaper = mProvider == null ? null : mProvider.getWallpaper();
        if (wallpaper != null) {
            if (wallpaper != mShaderBitmap) {
                mShaderBitmap = wallpaper;
                mPaint.setShader(new BitmapShader(wallpaper, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            }
            // Only a View callback supplies a screen position; otherwise mLocation keeps its last
            // value, which starts at 0,0.
            if (getCallback() instanceof View) ((View) getCallback()).getLocationOnScreen(mLocation);
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            // A 270×600 bitmap on a 1080×2400 display scales by 4 on both axes. The translate then
            // moves the host's on-screen origin to the shader's origin.
            mMatrix.setScale((float) metrics.widthPixels / wallpaper.getWidth(), (float) metrics.heightPixels / wallpaper.getHeight());
            mMatrix.postTranslate(-mLocation[0], -mLocation[1]);
            mPaint.getShader().setLocalMatrix(mMatrix);
            canvas.drawRoundRect(rect, mRadius, mRadius, mPaint);
        }
        canvas.drawRoundRect(rect, mRadius, mRadius, mOverlayPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the color filter apply only to the wallpaper paint; the veil keeps its own
        // alpha.
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever the alpha or bitmap.
        return PixelFormat.TRANSLUCENT;
    }
}
