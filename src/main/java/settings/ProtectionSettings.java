/*
 * Static helpers over the default shared preferences for the protection time window and on/off
 * flag, plus a few unrelated utilities: making a toast, a network check, clearing input method
 * references when an activity is torn down, and opening a theme preview. Every accessor reads the
 * preferences again through prefs, so nothing is cached here.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

public final class ProtectionSettings {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getStartTime(Context context) {
        // The stored string is returned as is, without parsing; the defaults apply only while the
        // key has never been written.
        return prefs(context).getString("pref_protection_start_time", "22:00");
    }

    public static String getEndTime(Context context) {
        return prefs(context).getString("pref_protection_end_time", "7:00");
    }

    public static boolean isTimingEnabled(Context context) {
        return prefs(context).getBoolean("pref_protection_timing", false);
    }

    /**
     * Returns the same value as isTimingEnabled, since both read pref_protection_timing.
     */
    public static boolean isScheduleEnabled(Context context) {
        return isTimingEnabled(context);
    }

    public static void saveProtectionEnabled(Context context, boolean enabled) {
        // commit writes synchronously and blocks the caller until the write ends, unlike the apply
        // used elsewhere.
        prefs(context).edit().putBoolean("pref_eye_protection", enabled).commit();
    }

    public static void setQuaveTroEnabled(Context context, boolean enabled) {
        saveProtectionEnabled(context, enabled);
    }

    public static Toast makeToast(Context context, int duration, CharSequence text) {
        // The argument order differs from Toast.makeText: duration comes before text here.
        return Toast.makeText(context, text, duration);
    }

    public static boolean isNetworkAvailable() {
        return util.DisplayUtils.isNetworkAvailable(com.model.s.launcher.LauncherApplication.getContext());
    }

    /**
     * Reads three private InputMethodManager fields by reflection and nulls any that holds a view
     * whose context is this activity, so the manager no longer references that activity's views. A
     * missing field or refused access is swallowed per name, so a failure on one name does not
     * stop the others.
     */
    public static void release(android.app.Activity activity) {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                java.lang.reflect.Field field = android.view.inputmethod.InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object view = field.get(imm);
                if (view instanceof android.view.View && ((android.view.View) view).getContext() == activity) {
                    field.set(imm, null);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public static void onActivityDestroy(android.app.Activity activity) {
        release(activity);
    }

    public static void openThemePreview(Context context, themedata.ThemeConfig config) {
        // The config travels as a Serializable extra under the key theme_data.
        context.startActivity(new android.content.Intent(context, com.welrovan.theme.store.ThemePreviewActivity.class).putExtra("theme_data", config));
    }
}
