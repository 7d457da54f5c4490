package guard;

import android.app.Activity;
import android.content.Context;

import com.model.s.launcher.util.AppUtil;

public final class ActivityGuard {
    public static long lastGooglePlayTime;

    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isBlocked(Activity activity) {
        return isPrimeLocked(activity);
    }

    public static boolean isAddAppsBlocked(Activity activity) {
        return isPrimeLocked(activity);
    }

    public static boolean isColorPickerBlocked(Activity activity) {
        return isPrimeLocked(activity);
    }

    public static boolean isPrimeUser(Context context) {
        return AppUtil.isFeatureUnlock(context);
    }

    public static boolean isPrimeLocked(Activity activity) {
        return !isPrimeUser(activity);
    }
}
