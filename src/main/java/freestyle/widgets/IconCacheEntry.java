/*
 * Mutable pair of bitmaps, an icon and a second bitmap, kept together as one cache entry.
 */
package freestyle.widgets;

import android.graphics.Bitmap;

public final class IconCacheEntry {
    public Bitmap icon;
    public Bitmap bitmap;
}
