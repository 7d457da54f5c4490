/*
 * Helpers that read the MIUI version and check whether the app may draw popup windows over other
 * apps.
 */
package miui;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class MiuiHelper {
    /**
     * Computed once at class load: true on Android M (API 23) and later, where drawing overlays
     * needs a permission the user grants at runtime.
     */
    public static final boolean requiresOverlayPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

    public static int getMiuiVersion() {
        try {
            // SystemProperties is not public API, so it is reached by reflection. Any failure,
            // such as a missing class or method, ends in the catch and returns -1.
            String name = (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, "ro.miui.ui.version.name");
            // Expects "V" followed by an integer: "V12" gives 12. Any other form gives -1, and a
            // value such as "V12.5" fails to parse and also returns -1 through the catch.
            return name != null && name.startsWith("V") ? Integer.parseInt(name.substring(1)) : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    public static boolean hasPopupWindowPermission(Context context) {
        // Before M the permission is not needed, so this returns true without asking Settings.
        return !requiresOverlayPermission || Settings.canDrawOverlays(context);
    }
}
