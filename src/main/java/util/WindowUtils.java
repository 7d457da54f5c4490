package util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowInsetsControllerCompat;

import com.model.s.launcher.Utilities;

/**
 * Collects window and system bar helpers, with SDK-level flags fixed at class load. setupWindow
 * lets content lay out behind non-translucent system bars, and setupSystemBars makes both bars
 * transparent. Several other methods simply delegate to one of these two.
 */
public final class WindowUtils {
    public static final boolean ATLEAST_LOLLIPOP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    public static final boolean canCheckDestroyed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    public static final boolean IS_LATEST_SDK = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    public static final boolean IS_MODERN_SDK = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    public static final boolean requiresBluetoothPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    public static boolean initialized;

    public static Bitmap createIconBitmap(Context context, Drawable icon) {
        return Utilities.createIconBitmap(context, icon);
    }

    public static boolean canDrawOverlays(Context context) {
        // Below Android M there is no overlay permission to check, so the answer is always true.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static void applyStatusBarStyle(Activity activity, boolean lightIcons) {
        Window window = activity.getWindow();
        // The flag is inverted: lightIcons true turns light-status-bar appearance off, so the
        // status bar icons are drawn light.
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(!lightIcons);
    }

    public static void setupWindow(Window window) {
        // The translucent flags must be cleared, or they would override bar colours drawn through
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw under the status bar while the
        // insets stay the same as the bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static void applyWindowFlags(Window window) {
        setupWindow(window);
    }

    public static void applyWindowStyle(Window window) {
        setupWindow(window);
    }

    public static void configureWindow(Window window) {
        setupWindow(window);
    }

    public static void applyStatusBar(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // A colour set with setStatusBarColor only takes effect while
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so the flag is added first.
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void applyNavigationBar(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The navigation bar follows the same order: first the flag, then the transparent colour.
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    public static void setupSystemBars(Window window) {
        applyStatusBar(window);
        applyNavigationBar(window);
    }

    public static void applySystemBarStyle(Window window) {
        setupSystemBars(window);
    }

    public static void configureSystemBars(Window window) {
        setupSystemBars(window);
    }
}
