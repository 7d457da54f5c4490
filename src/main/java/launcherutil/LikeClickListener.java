/*
 * Holds a context and sets a density value that is shared by the whole class.
 */
package launcherutil;

import android.content.Context;
import android.util.DisplayMetrics;

public class LikeClickListener {
    public static int defaultDensity = DisplayMetrics.DENSITY_DEFAULT;
    public final Context context;

    public LikeClickListener(Context context, int density) {
        this.context = context;
        // Overwrites the static default for every user of the class; the most recently built
        // instance decides the value.
        defaultDensity = density;
    }
}
