/*
 * Mutable holder that a capture task fills with the bitmap it drew.
 */
package capture;

import android.graphics.Bitmap;

public final class CaptureResult {
    public Bitmap bitmap;
}
