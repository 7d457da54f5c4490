/*
 * Overlay-permission helpers: required is true from API 23, where drawing over other apps needs a
 * runtime grant, and the start helpers can launch an Intent from any Context.
 */
package permission;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import miui.MiuiHelper;

public final class OverlayPermission {
    public static final boolean required = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

    public static int getRomVersion() {
        return MiuiHelper.getMiuiVersion();
    }

    public static boolean hasPermission(Context context) {
        // Below API 23 the grant is implied, so Settings.canDrawOverlays is called only when
        // required is true.
        return !required || Settings.canDrawOverlays(context);
    }

    public static boolean hasDrawOverPermission(Context context) {
        return hasPermission(context);
    }

    public static void startActivity(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            startActivity(context, intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            e.printStackTrace();
            return false;
        }
    }
}
