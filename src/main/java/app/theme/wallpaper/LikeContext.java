/*
 * Holds one activity both as an Activity and as a plain Context; the two fields are always the
 * same object.
 */
package app.theme.wallpaper;

import android.app.Activity;
import android.content.Context;

public class LikeContext {
    public final Activity activity;
    public final Context context;

    public LikeContext(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }
}
