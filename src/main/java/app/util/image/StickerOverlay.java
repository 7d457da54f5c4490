package app.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.model.s10.launcher.R;

public final class StickerOverlay {
    // Sticker bitmap
    public Bitmap image;

    // Transformation state and geometric rect coordinates
    public Matrix matrix;
    public Rect srcRect;
    public RectF dstRect;
    public RectF cropRect;
    public RectF mapRect;
    public RectF borderRect;
    public RectF deleteRect;
    public RectF rotateRect;
    public float rotation;
    public float scale;

    // Drawing states and control Paints
    public boolean visible;
    public boolean selected;
    public final Paint borderPaint;
    public final Paint strokePaint;

    // Static control bitmaps shared across overlays
    public static Bitmap deleteIcon;
    /**
     * Static so every overlay shares one decoded copy; they are set on the first construction and
     * never freed here.
     */
    public static Bitmap rotateIcon;

    public StickerOverlay(Context context) {
        // Instantiate configuration objects and tracking boolean
        this.rotation = 0.0f;
        this.visible = true;
        // These paints are built and dropped straight away; only borderPaint and strokePaint are
        // kept.
        new Paint();
        this.borderPaint = new Paint();
        this.strokePaint = new Paint();
        new Paint();
        this.selected = false;

        // Anti-aliased, dithered border paint
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setDither(true);

        // Screen width
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;

        // White stroke paint
        Paint paint = this.strokePaint;
        paint.setColor(-1); // Color.White
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(5.0f);

        // Translucent red paint
        Paint paint2 = new Paint();
        paint2.setColor(-65536); // Color.Red
        paint2.setAlpha(120);

        // Translucent green paint
        Paint paint3 = new Paint();
        paint3.setColor(-16711936); // Color.Green
        paint3.setAlpha(120);

        // Shared control bitmaps, decoded once
        if (StickerOverlay.deleteIcon == null) {
            StickerOverlay.deleteIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.sticker_delete_white);
        }

        // The null check makes the decode and rotation run once per process, not per overlay.
        if (StickerOverlay.rotateIcon == null) {
            // Rotate icon, turned by -90 degrees
            Bitmap originalRotate = BitmapFactory.decodeResource(context.getResources(), R.drawable.sticker_rotate_white);
            Matrix matrix = new Matrix();
            matrix.postRotate(-90.0F);

            int width = originalRotate.getWidth();
            int height = originalRotate.getHeight();
            // Filtering is on because the rotation resamples the pixels; for -90 degrees the width
            // and height swap.
            StickerOverlay.rotateIcon = Bitmap.createBitmap(originalRotate, 0, 0, width, height, matrix, true);
        }
    }
}
