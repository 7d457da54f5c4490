package settings;

import android.content.Context;
import android.preference.PreferenceManager;

public final class ProtectionSettings {
    public static String getStartTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_protection_start_time", "22:00");
    }

    public static String getEndTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_protection_end_time", "7:00");
    }

    public static boolean isTimingEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_protection_timing", false);
    }

    public static boolean isScheduleEnabled(Context context) {
        return isTimingEnabled(context);
    }

    public static void saveProtectionEnabled(Context context, boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_eye_protection", enabled).commit();
    }

    public static void setQuaveTroEnabled(Context context, boolean enabled) {
        saveProtectionEnabled(context, enabled);
    }
}
