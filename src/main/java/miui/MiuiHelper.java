package miui;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

public final class MiuiHelper {
    public static boolean requiresOverlayPermission = Build.VERSION.SDK_INT >= 23;

    public static int getMiuiVersion() {
        try {
            String name = (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, "ro.miui.ui.version.name");
            return Integer.parseInt(name.replace("V", ""));
        } catch (Exception e) {
            return -1;
        }
    }

    public static boolean hasPopupWindowPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            return ((Integer) AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class)
                    .invoke(appOps, 24, Binder.getCallingUid(), context.getPackageName())) == 0;
        } catch (Exception e) {
            return false;
        }
    }
}
