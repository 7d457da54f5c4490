/*
 * Applies the shared WindowUtils window setup to an activity's window through one static call.
 */
package styling;

import android.app.Activity;

import util.WindowUtils;

public final class WindowStyler {
    public static void apply(Activity activity) {
        WindowUtils.setupWindow(activity.getWindow());
    }
}
