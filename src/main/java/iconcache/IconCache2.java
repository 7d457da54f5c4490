/*
 * Keeps per-app title and icon overrides in preferences under "package/class" keys. The singleton
 * holds the application context. cacheIcon reads that context from the singleton, so getInstance
 * must have been called once before it; otherwise sInstance is null and the call fails.
 */
package iconcache;

import android.content.Context;

public class IconCache2 {
    private static IconCache2 sInstance;
    public final Context context;

    private IconCache2(Context context) {
        // Keeps the application context rather than the caller's, so the singleton does not hold
        // on to an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that two threads calling at the same time cannot build two instances.
     */
    public static synchronized IconCache2 getInstance(Context context) {
        if (sInstance == null) sInstance = new IconCache2(context);
        return sInstance;
    }

    public static String buildKey(String packageName, String className) {
        // For example, package "com.a" and class "Main" give "com.a/Main".
        return packageName + "/" + className;
    }

    public static void updateTitle(Context context, String packageName, String className, CharSequence title) {
        // A null title is stored as null.
        prefs.PreferenceHelper.getInstance(context).putString("change_title", buildKey(packageName, className),
                title == null ? null : title.toString());
    }

    public static void cacheIcon(android.graphics.Bitmap icon, String packageName, String className) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Encodes the bitmap as PNG, which ignores the quality value of 100. The bytes are then
        // turned into Base64 text so they fit in a string preference.
        icon.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        prefs.PreferenceHelper.getInstance(sInstance.context).putString("change_icon", buildKey(packageName, className),
                android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.DEFAULT));
    }

    public void removeIcon(String packageName, String className) {
        prefs.PreferenceHelper helper = prefs.PreferenceHelper.getInstance(context);
        helper.remove("change_icon", buildKey(packageName, className));
        // The removal is applied right after it is made, so every removeIcon call saves its own
        // change.
        helper.apply();
    }
}
