/*
 * Writes a debug log line with the title of an item added to the desktop.
 */
package android.support.v4.media;

import android.util.Log;

public final class SortOutline {
    public static void noteAddedTitle(CharSequence title) {
        Log.d("SortOutline", "added to desktop: " + title);
    }
}
