package guard;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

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

    public static void check(Activity activity) {
        if (lastGooglePlayTime > 0 && System.currentTimeMillis() - lastGooglePlayTime > 10000) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("rated_on_google_play", true).apply();
        }
        lastGooglePlayTime = 0;
    }

    public static boolean sEnabled;
    public boolean enabled;

    public static ActivityGuard getInstance(Context context) {
        ActivityGuard guard = new ActivityGuard();
        guard.enabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_activity_guard", false);
        return guard;
    }

    public static String getShapeName(shape.ShapeKey key) {
        return key == shape.ShapeKey.NONE ? "none" : "";
    }
}
