/*
 * An image view whose current bitmap can be cut to a centred region with the aspect set through
 * setAspectRatio.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.welrovan.theme.store.util.WallpaperUtils;

public class CropImageView extends ImageView {
    public int aspectX;
    public int aspectY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        invalidate();
    }

    public Bitmap getCroppedBitmap() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            // Only a BitmapDrawable can be cropped; any other drawable, or none, gives null.
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // If either aspect value is 0, cropWallpaperBitmap returns the whole bitmap unchanged.
        return WallpaperUtils.cropWallpaperBitmap(bitmap, new PointF(aspectX, aspectY), null);
    }
}
