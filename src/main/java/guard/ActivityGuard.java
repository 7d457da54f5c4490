/*
 * Collects static gates used by activities. Checks whether an activity is still usable, and gates
 * premium features: a non-premium user gets an upgrade dialog, and the method returns true so the
 * caller stops. It also records a Play Store rating from a timestamp that other code sets before
 * leaving the app, and reads a preference-backed enabled flag.
 */
package guard;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s.launcher.util.AppUtil;
import com.model.s10.launcher.R;

import app.dialog.BillingManager;
import app.dialog.DialogClickHandler;

public final class ActivityGuard {
    /**
     * Millisecond timestamp; 0 means no visit is pending. check reads it and then resets it.
     */
    public static long lastGooglePlayTime;

    public static boolean isActivityInvalid(Activity activity) {
        // null is tested first, so the other calls never run on a null activity.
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

    /**
     * Has a side effect: when the user lacks the feature unlock, it shows the upgrade dialog
     * straight away before returning true. Callers should call it once per user action so the
     * dialog does not appear twice.
     */
    public static boolean isPrimeLocked(Activity activity) {
        if (isPrimeUser(activity)) return false;
        new MaterialAlertDialogBuilder(activity).setTitle(R.string.prime_feature_title).setMessage(R.string.prime_feature_msg)
                .setPositiveButton(R.string.premium_get_vip, new DialogClickHandler(new BillingManager(null), 0))
                .setNegativeButton(android.R.string.cancel, null).show();
        return true;
    }

    public static void check(Activity activity) {
        // Counts the rating only when more than 10 seconds passed since the timestamp was set. A
        // stamp taken 12000 ms earlier sets the flag, while one taken 5000 ms earlier does not.
        if (lastGooglePlayTime > 0 && System.currentTimeMillis() - lastGooglePlayTime > 10000) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("rated_on_google_play", true).apply();
        }
        // Always reset, so each recorded visit is judged at most once.
        lastGooglePlayTime = 0;
    }

    public static boolean sEnabled;
    public boolean enabled;

    /**
     * Builds a new object on every call instead of reusing one, and reads the current preference
     * each time.
     */
    public static ActivityGuard getInstance(Context context) {
        ActivityGuard guard = new ActivityGuard();
        guard.enabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_activity_guard", false);
        return guard;
    }

    public static String getShapeName(shape.ShapeKey key) {
        // Gives "none" only for ShapeKey.NONE; every other key maps to the same empty string.
        return key == shape.ShapeKey.NONE ? "none" : "";
    }
}
