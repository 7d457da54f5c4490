/*
 * Builds short-duration toasts from a string resource without showing them, so the caller must
 * call show() on the result.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

public final class ErrorLogger {
    public static Toast makeText(Context context, int resId) {
        return Toast.makeText(context, resId, Toast.LENGTH_SHORT);
    }

    public static Toast makeToast(Context context, int resId) {
        return makeText(context, resId);
    }
}
