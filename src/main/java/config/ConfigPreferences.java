/*
 * Lazily created singleton that writes booleans into named private shared preference files.
 */
package config;

import android.content.Context;

public class ConfigPreferences {
    private static ConfigPreferences sInstance;
    private final Context context;

    private ConfigPreferences(Context context) {
        this.context = context;
    }

    public static synchronized ConfigPreferences getInstance(Context context) {
        // Keeps the application context, so the singleton holds no activity; context arguments on
        // later calls are ignored.
        if (sInstance == null) sInstance = new ConfigPreferences(context.getApplicationContext());
        return sInstance;
    }

    public static String getPrefName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public void putBoolean(String prefName, String key, boolean value) {
        // apply writes to disk asynchronously, while the in-memory value changes at once.
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
