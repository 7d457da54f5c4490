package guard;

import android.app.Activity;
import android.preference.PreferenceManager;

public final class ActivityGuard {
    public static long lastGooglePlayTime;

    public static void check(Activity activity) {
        if (lastGooglePlayTime > 0 && System.currentTimeMillis() - lastGooglePlayTime > 10000) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("rated_on_google_play", true).apply();
        }
        lastGooglePlayTime = 0;
    }
}
