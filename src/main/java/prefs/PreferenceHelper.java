/*
 * Wraps named SharedPreferences files for the application, caching each file and one Editor per
 * file name in HashMaps. The put methods write and apply at once, while remove only stages a
 * change in the cached editor, which the next put, apply or commit on that file writes out. The
 * name helpers all return the package name followed by _preferences, the file PreferenceManager
 * uses by default.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class PreferenceHelper {
    private static PreferenceHelper sInstance;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final HashMap<String, SharedPreferences> preferencesCache = new HashMap<>();
    public final HashMap<String, SharedPreferences.Editor> editors = new HashMap<>();

    private PreferenceHelper(Context context) {
        this.context = context;
    }

    public static synchronized PreferenceHelper getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A different application context replaces the helper, and the old caches go with it.
        if (sInstance == null || sInstance.context != app) sInstance = new PreferenceHelper(app);
        return sInstance;
    }

    public static PreferenceHelper get(Context context) {
        return getInstance(context);
    }

    public static String getPrefName(Context context) {
        // A package named p gives p_preferences.
        return context.getPackageName() + "_preferences";
    }

    public static String getPrefsName(Context context) {
        return getPrefName(context);
    }

    public static String getPreferenceName(Context context) {
        return getPrefName(context);
    }

    public static String getDefaultName(Context context) {
        return getPrefName(context);
    }

    public static String name(Context context) {
        return getPrefName(context);
    }

    private SharedPreferences prefs(String prefName) {
        SharedPreferences sp = preferencesCache.get(prefName);
        if (sp == null) {
            // MODE_PRIVATE limits the file to this app; each file is opened once and stays cached
            // as long as this helper lives.
            sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            preferencesCache.put(prefName, sp);
        }
        return sp;
    }

    private SharedPreferences.Editor editor(String prefName) {
        SharedPreferences.Editor editor = editors.get(prefName);
        if (editor == null) {
            // Because each file reuses one editor, a staged removal is written along with the next
            // put to that file.
            editor = prefs(prefName).edit();
            editors.put(prefName, editor);
        }
        return editor;
    }

    /**
     * Argument order differs between setters: value comes first here, second in putLong and last
     * in putFloat, putBoolean and putString.
     */
    public void putInt(int value, String prefName, String key) {
        editor(prefName).putInt(key, value).apply();
    }

    public void putLong(String prefName, long value, String key) {
        editor(prefName).putLong(key, value).apply();
    }

    public void putFloat(String prefName, String key, float value) {
        editor(prefName).putFloat(key, value).apply();
    }

    public void putBoolean(String prefName, String key, boolean value) {
        editor(prefName).putBoolean(key, value).apply();
    }

    public void putString(String prefName, String key, String value) {
        editor(prefName).putString(key, value).apply();
    }

    public String getString(String prefName, String key, String def) {
        return prefs(prefName).getString(key, def);
    }

    public String getString(int defResId, String prefName, String key) {
        // The default is resolved from resources on every call, even when the key is present.
        return prefs(prefName).getString(key, context.getString(defResId));
    }

    public void remove(String prefName, String key) {
        // Nothing is written until apply, commit or another put on this file.
        editor(prefName).remove(key);
    }

    public void apply() {
        // apply makes each cached editor's changes visible at once and writes them to disk in the
        // background, while commit below writes synchronously on the calling thread.
        for (SharedPreferences.Editor editor : editors.values()) editor.apply();
    }

    public void commit() {
        for (SharedPreferences.Editor editor : editors.values()) editor.commit();
    }
}
