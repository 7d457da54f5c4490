/*
 * Adds nothing to AppsCompatModern; it builds the same LauncherApps-backed resolver from a
 * Context.
 */
package appscompat;

import android.content.Context;

public class AppsCompatLatest extends AppsCompatModern {
    public AppsCompatLatest(Context context) {
        super(context);
    }
}
