/*
 * Builds and starts intents for other apps and the store, sets a wallpaper from a resource, parses
 * saved app lists and reads flags from shared preferences. The category lookups all go through
 * launchIntent, which turns a resolved activity into a launchable intent. The store and share
 * helpers add a new-task flag so they can start from any context, and they log rather than throw
 * when nothing can handle them.
 */
package com.model.s.launcher.util;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;

public class AppUtil {

    /**
     * Builds an explicit MAIN intent for the named class in the package; no category is set.
     */
    public static Intent getIntentURI(String packageName, String name) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setComponent(new ComponentName(packageName, name));
        return intent;
    }

    public static Intent getIntent(String packageName, String name) {
        return getIntentURI(packageName, name);
    }

    /**
     * Resolves the query to one activity, then prefers that package's own launch intent. If the
     * package has none, it builds an explicit launcher intent for the resolved activity. Returns
     * null when nothing resolves, so callers must check for null.
     */
    private static Intent launchIntent(PackageManager pm, Intent query) {
        ResolveInfo info = pm.resolveActivity(query, 0);
        if (info == null || info.activityInfo == null) return null;
        Intent launch = pm.getLaunchIntentForPackage(info.activityInfo.packageName);
        if (launch == null) {
            launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        }
        return launch;
    }

    public static Intent getGalleryIntent(PackageManager pm) {
        return launchIntent(pm, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_GALLERY));
    }

    public static Intent getCalenderIntent(PackageManager pm) {
        return launchIntent(pm, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CALENDAR));
    }

    public static Intent getCameraIntent(PackageManager pm) {
        // Uses the still-image camera action rather than a category, then follows the same
        // resolution.
        return launchIntent(pm, new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA));
    }

    public static Intent getEmailIntent(PackageManager pm) {
        return launchIntent(pm, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL));
    }

    public static Intent getGPIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Points at a fixed component in the store app, so starting it fails if that app is
        // absent.
        intent.setComponent(new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity"));
        return intent;
    }

    public static void gotoGooglePlay(Context context, String packageName) {
        // Tries the store app's market scheme first; if nothing handles it, falls back to the
        // store's web page in a browser.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            gotoGooglePlayByUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static void gotoGooglePlayByUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A missing browser is only logged, and the user sees nothing.
            e.printStackTrace();
        }
    }

    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        try {
            // The chooser has no title. The new-task flag goes on the chooser intent, because that
            // is the one started.
            context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void setWallpaperByResId(Context context, Resources resources, int resId) {
        // The raw stream is closed by try-with-resources. A missing resource or a write failure is
        // logged, and the wallpaper stays as it was.
        try (InputStream in = resources.openRawResource(resId)) {
            WallpaperManager.getInstance(context).setStream(in);
        } catch (IOException | Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a semicolon-separated list of flattened component names; entries are trimmed, and
     * those that do not parse are dropped. For example, "a.b/.C; junk" gives one entry, a.b/a.b.C.
     * Null or empty input gives an empty list.
     */
    public static ArrayList<ComponentName> getComponentNameList(String apps) {
        ArrayList<ComponentName> list = new ArrayList<>();
        if (TextUtils.isEmpty(apps)) return list;
        for (String s : apps.split(";")) {
            ComponentName cn = ComponentName.unflattenFromString(s.trim());
            if (cn != null) list.add(cn);
        }
        return list;
    }

    /**
     * True when the store preference file holds the flag, or when the day-of-year saved under the
     * reward key equals today's. Only the day number is compared: a saved 45 matches on day 45 and
     * stops matching on day 46. The default -1 never matches, since days start at 1.
     */
    private static boolean isPrime(Context context) {
        if (context.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).getBoolean("prime_user", false)) {
            return true;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getInt("is_reward_video_prime_user", -1) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isFeatureUnlock(Context context) {
        return isPrime(context);
    }

    public static boolean isPrimeAdRemove(Context context) {
        return isPrime(context);
    }

    /**
     * Always returns false and shows nothing.
     */
    public static boolean showPremiumDialog(Context context, ViewGroup root) {
        return false;
    }

    public static boolean isOldUser(Context context) {
        // With no stored value, the default 105 makes this false; a stored 104 makes it true.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("key_primary_version", 105) < 105;
    }
}
