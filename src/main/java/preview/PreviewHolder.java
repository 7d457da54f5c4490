/*
 * Holds a fixed reference to the Activity it was built with.
 */
package preview;

import android.app.Activity;

public class PreviewHolder {
    public final Activity activity;

    public PreviewHolder(Activity activity) {
        this.activity = activity;
    }
}
