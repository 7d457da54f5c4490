/*
 * Gathers display and device helpers: SDK-level flags fixed at class load, the status bar height
 * from the platform dimension resource, dp-to-pixel conversion, a network check, and a wallpaper
 * setter that hands off to AppUtil.
 */
package util;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.TypedValue;

import com.model.s.launcher.util.AppUtil;

public final class DisplayUtils {
    public static final boolean supportsModernApi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    public static final boolean isSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    public static final boolean legacyDevice = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    public static final boolean atLeastOreo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

    public static boolean canChooseWallpaperTarget() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static void setWallpaper(Context context, Resources resources, int resId) {
        AppUtil.setWallpaperByResId(context, resources, resId);
    }

    public static int statusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform has no status_bar_height dimension, because getIdentifier
        // then yields 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return statusBarHeight(context);
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel, so 10 dp at density 2.625 is 26.25 and gives 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
