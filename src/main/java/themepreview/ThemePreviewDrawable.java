/*
 * Draws a theme preview: a rounded rectangle filled with the wallpaper background colour over the
 * whole bounds, with a fixed-size icon bitmap centred on it. The corner radius, icon size, bitmap
 * and colour come from resources at construction. The two rectangles are recomputed whenever
 * bounds are set through setBounds(Rect).
 */
package themepreview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.model.s10.launcher.R;

public final class ThemePreviewDrawable extends BitmapDrawable {
    public final Paint paint;
    public final RectF previewRect;
    public final Rect iconRect;
    public final Bitmap previewBitmap;
    public final float cornerRadius;
    public final int iconSize;

    public ThemePreviewDrawable(Context mContext) {
        this.paint = new Paint(2);
        this.previewRect = new RectF();
        this.iconRect = new Rect();
        this.iconSize = (int) mContext.getResources().getDimension(R.dimen.preview_icon_size);
        this.cornerRadius = mContext.getResources().getDimension(R.dimen.preview_corner);
        this.previewBitmap = ((BitmapDrawable) mContext.getResources().getDrawable(R.drawable.theme_preview_ic)).getBitmap();
        this.paint.setAntiAlias(true);
        this.paint.setColor(mContext.getResources().getColor(R.color.wallpaper_bg_color));
    }

    public ThemePreviewDrawable(View preview) {
        this(preview.getContext());
    }

    public final void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        // Computes the rectangles on the first draw when bounds were set without going through
        // setBounds(Rect), such as through the four-int overload.
        if (bounds.width() > 0 && this.iconRect.width() == 0) {
            int left = (bounds.width() - this.iconSize) / 2;
            int top = (bounds.height() - this.iconSize) / 2;
            // Bounds of 200 by 120 with an iconSize of 48 give an icon rect from (76, 36) to (124,
            // 84).
            this.iconRect.set(left, top, this.iconSize + left, this.iconSize + top);
            this.previewRect.set(bounds);
        }
        canvas.drawRoundRect(this.previewRect, this.cornerRadius, this.cornerRadius, this.paint);
        int color = this.paint.getColor();
        // Opaque white paint draws the bitmap at full alpha. The fill colour is restored for the
        // next draw.
        this.paint.setColor(-1);
        canvas.drawBitmap(this.previewBitmap, null, this.iconRect, this.paint);
        this.paint.setColor(color);
    }

    public final void setBounds(Rect bounds) {
        super.setBounds(bounds);
        this.previewRect.set(bounds);
        int left = (bounds.width() - this.iconSize) / 2;
        int top = (bounds.height() - this.iconSize) / 2;
        this.iconRect.set(left, top, this.iconSize + left, this.iconSize + top);
    }
}
