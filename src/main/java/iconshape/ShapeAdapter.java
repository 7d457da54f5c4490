/*
 * Measures the area of a bitmap that has content. A lazily created singleton scans every pixel and
 * returns the tightest rectangle around pixels that are not fully transparent.
 */
package iconshape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

public final class ShapeAdapter {
    private static ShapeAdapter instance;

    /**
     * The context is not used; every caller gets the same shared instance.
     */
    public static synchronized ShapeAdapter getInstance(Context context) {
        if (instance == null) {
            instance = new ShapeAdapter();
        }
        return instance;
    }

    public Rect[] getContentBounds(Bitmap b) {
        // Starts with an empty box (left at the width, right at 0) that grows to take in each
        // visible pixel.
        int left = b.getWidth(), top = b.getHeight(), right = 0, bottom = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                if (Color.alpha(b.getPixel(x, y)) != 0) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    // Right and bottom are exclusive edges, so a single visible pixel at x=10
                    // gives left 10 and right 11.
                    right = Math.max(right, x + 1);
                    bottom = Math.max(bottom, y + 1);
                }
            }
        }
        // A fully transparent bitmap never moves right past left, so it falls back to the whole
        // bitmap's bounds. The result is always a one-element array.
        return new Rect[]{right > left ? new Rect(left, top, right, bottom) : new Rect(0, 0, b.getWidth(), b.getHeight())};
    }
}
