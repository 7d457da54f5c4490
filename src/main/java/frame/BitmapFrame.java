/*
 * Immutable holder that pairs one frame with the bitmap it shows.
 */
package frame;

import android.graphics.Bitmap;

public class BitmapFrame {
    public final Bitmap bitmap;

    public BitmapFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
