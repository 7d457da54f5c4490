/*
 * Holds a Context for callers that need one later.
 */
package toggle;

import android.content.Context;

public class PermissionHolder {
    public final Context context;

    public PermissionHolder(Context context) {
        this.context = context;
    }
}
