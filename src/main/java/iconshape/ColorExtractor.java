/*
 * Finds colours of a bitmap from its opaque pixels, meaning those with alpha of at least 200.
 * getDominantColor counts pixels per coarse colour bucket. getAverageColor takes the mean of each
 * channel. Both read the whole bitmap into an int array through pixels.
 */
package iconshape;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.SparseIntArray;

public final class ColorExtractor {
    public static int getDominantColor(Bitmap b) {
        SparseIntArray counts = new SparseIntArray();
        int best = 0xFF123456;
        int bestCount = 0;
        for (int p : pixels(b)) {
            if (Color.alpha(p) < 200) continue;
            // Keeps the top four bits of each channel, so a red of 0x37 falls into bucket 0x30 and
            // colours that are close together are counted together.
            int key = Color.rgb(Color.red(p) & 0xF0, Color.green(p) & 0xF0, Color.blue(p) & 0xF0);
            int n = counts.get(key) + 1;
            counts.put(key, n);
            // The strict comparison means that on a tie, the bucket that reached the count first
            // stays the winner.
            if (n > bestCount) {
                bestCount = n;
                best = key;
            }
        }
        // Returns a bucket colour, not a real pixel. When no pixel is opaque enough, the starting
        // constant comes back unchanged.
        return best;
    }

    public static int getAverageColor(Bitmap b) {
        // The sums are long so that large bitmaps cannot overflow them.
        long r = 0, g = 0, bl = 0;
        int n = 0;
        for (int p : pixels(b)) {
            if (Color.alpha(p) < 200) continue;
            r += Color.red(p);
            g += Color.green(p);
            bl += Color.blue(p);
            n++;
        }
        // A bitmap with no pixel opaque enough gives white, which also avoids dividing by zero.
        return n == 0 ? Color.WHITE : Color.rgb((int) (r / n), (int) (g / n), (int) (bl / n));
    }

    private static int[] pixels(Bitmap b) {
        // Pixels are stored row by row, so the pixel at (x, y) is at index y*width + x.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return px;
    }
}
