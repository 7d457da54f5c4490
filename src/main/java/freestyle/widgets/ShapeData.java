/*
 * Holds the shape layout and icon-styling assets for a free-style widget, and does the pixel work
 * on them. load fills points with normalized positions for a named shape. analyzeColor and
 * pickUpon look at an icon's pixels to describe it or to choose an overlay by hue. composeIcon
 * stacks a back, the icon, an optional mask cut and an optional overlay into a new bitmap. The
 * maps and lists are shared mutable state that callers fill; only points and uponMap are read
 * here.
 */
package freestyle.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;

import iconshape.ColorExtractor;

public final class ShapeData {
    public final Context context;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * PointF positions with coordinates from 0 to 1 relative to the shape's box; load rebuilds
     * this list.
     */
    public final ArrayList points = new ArrayList();
    public Drawable previewDrawable;
    public String shapeStyle;
    public final ArrayList customIcons = new ArrayList();
    public final HashMap customIconMap = new HashMap();
    public Object customIconSource;
    public final HashMap iconCache = new HashMap();
    public final ArrayList addIcons = new ArrayList();
    public final ArrayList iconBacks = new ArrayList();
    public final HashMap shapeBacks = new HashMap();
    public final ArrayList iconUpons = new ArrayList();
    /**
     * Keys must be Integer hues in degrees, because pickUpon casts each key to Integer and
     * measures hue distance against it.
     */
    public final HashMap uponMap = new HashMap();
    public BitmapDrawable iconMask;
    public BitmapDrawable maskDrawable;
    public Rect maskBounds = new Rect();
    public final SparseArray hueBacks = new SparseArray();
    public final ArrayList hueKeys = new ArrayList();

    public ShapeData(Context context) {
        this.context = context;
    }

    public void load(Context c, String name) {
        // Cleared first, so an unknown name leaves the list empty and never keeps the previous
        // shape.
        points.clear();
        if ("circle".equals(name)) {
            for (int i = 0; i < 8; i++) {
                // The angle starts at -π/2, so the first point sits at the top, at (0.5, 0.12),
                // and the rest follow in 45° steps around a circle of radius 0.38.
                double a = Math.PI * 2 * i / 8 - Math.PI / 2;
                points.add(new PointF(0.5f + 0.38f * (float) Math.cos(a), 0.5f + 0.38f * (float) Math.sin(a)));
            }
            // The centre point is added last, so a circle has nine points, with index 8 at the
            // middle.
            points.add(new PointF(0.5f, 0.5f));
        }
    }

    /**
     * Returns four values: the share of pixels with alpha of at least 200, the share of the four
     * corner pixels that pass the same test, a flag that is 1 when fewer than half the pixels are
     * opaque, and the average opaque colour stored as a float. For example, a 100×100 bitmap with
     * 3000 opaque pixels gives a share of 0.3 and a flag of 1.
     */
    public static float[] analyzeColor(Bitmap b) {
        int w = b.getWidth();
        int h = b.getHeight();
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        int opaque = 0;
        // The sums are long so that adding up 255 over millions of pixels cannot overflow.
        long r = 0, g = 0, bl = 0;
        for (int p : px) {
            if (Color.alpha(p) >= 200) {
                opaque++;
                r += Color.red(p);
                g += Color.green(p);
                bl += Color.blue(p);
            }
        }
        int corners = 0;
        // Reads the top-left, top-right, bottom-left and bottom-right pixels from the flat
        // row-major array.
        for (int p : new int[]{px[0], px[w - 1], px[px.length - w], px[px.length - 1]}) {
            if (Color.alpha(p) >= 200) corners++;
        }
        // A bitmap with no opaque pixels averages to white, which also avoids dividing by zero.
        int avg = opaque == 0 ? Color.WHITE : Color.rgb((int) (r / opaque), (int) (g / opaque), (int) (bl / opaque));
        float share = opaque / (float) px.length;
        return new float[]{share, corners / 4f, share < 0.5f ? 1f : 0f, avg};
    }

    /**
     * Finds the icon's dominant hue and returns the uponMap drawable whose hue key is nearest on
     * the colour wheel. If the map is empty, best stays null and the lookup uses a null key.
     */
    public Drawable pickUpon(Bitmap icon) {
        float[] hsv = new float[3];
        Color.colorToHSV(ColorExtractor.getDominantColor(icon), hsv);
        Object best = null;
        float bestDistance = Float.MAX_VALUE;
        for (Object key : uponMap.keySet()) {
            float d = Math.abs(((Integer) key) - hsv[0]);
            // Measures the distance around the wheel: a key of 10 against a hue of 350 gives 340,
            // which min turns into 20.
            d = Math.min(d, 360 - d);
            if (d < bestDistance) {
                bestDistance = d;
                best = key;
            }
        }
        return (Drawable) uponMap.get(best);
    }

    /**
     * The output takes the back bitmap's size, and every layer is scaled to fill it. The order
     * matters: the mask erases the back and the icon together, and the overlay is drawn afterwards
     * so the mask never cuts it.
     */
    public Bitmap composeIcon(Bitmap back, Bitmap icon, Bitmap upon, Bitmap mask) {
        Bitmap out = Bitmap.createBitmap(back.getWidth(), back.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Rect rect = new Rect(0, 0, out.getWidth(), out.getHeight());
        canvas.drawBitmap(back, null, rect, null);
        canvas.drawBitmap(icon, null, rect, null);
        if (mask != null) {
            Paint paint = new Paint();
            // DST_OUT keeps the existing pixels only where the mask is transparent, so the mask's
            // opaque areas become transparent holes.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap(mask, null, rect, paint);
        }
        if (upon != null) {
            canvas.drawBitmap(upon, null, rect, null);
        }
        return out;
    }
}
