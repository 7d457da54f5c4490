/*
 * Uses 512-pixel tiles when the longer screen side exceeds 2048 pixels, otherwise 256; a 1440x3040
 * display gets 512.
 */
package tiles;

import android.content.Context;
import android.util.DisplayMetrics;

public final class TileUtils {
    public static int getTileSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Math.max(dm.widthPixels, dm.heightPixels) > 2048 ? 512 : 256;
    }
}
