/*
 * Static one-line wrappers that check or request runtime permissions, fetch system services by
 * class and set tab text appearances, each acting on the Context, Activity or fragment it is
 * given. The check methods return the platform result, PERMISSION_GRANTED or PERMISSION_DENIED.
 * Each request method uses its own fixed request code, which the receiving
 * onRequestPermissionsResult compares to tell the results apart. Several methods are aliases that
 * only delegate to another wrapper here.
 */
package com.model.s.launcher;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.view.WindowManager;
import android.widget.TextView;

import com.model.s.launcher.setting.fragment.GmailUnreadPreFragment;
import com.model.s.slidingmenu.BaseActivity;
import com.model.s10.launcher.R;
import com.videoclip.MainActivity;

public abstract class PermissionHelper {
    public static Object getDisplayManagerService(Context context) {
        // Getting a service by class returns the typed manager, or null for a class that is not a
        // system service. The result is returned as Object, so callers must cast it.
        return context.getSystemService(DisplayManager.class);
    }

    public static int checkReadCalendar(Launcher launcher) {
        return launcher.checkSelfPermission(Manifest.permission.READ_CALENDAR);
    }

    public static int checkAccessMediaLocation(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION);
    }

    public static void requestMainPermissions(MainActivity activity, String[] permission) {
        // The result arrives in the activity's onRequestPermissionsResult with request code 1000.
        activity.requestPermissions(permission, 1000);
    }

    public static void requestGmailPermissions(final GmailUnreadPreFragment fragment, String[] permissions) {
        // Requested through the fragment, so the result goes to the fragment's own
        // onRequestPermissionsResult, with code 2001.
        fragment.requestPermissions(permissions, 2001);
    }

    public static void requestLauncherPermissions(Launcher fragment, String[] permissions) {
        // Results are matched by request code 3002.
        fragment.requestPermissions(permissions, 3002);
    }

    public static void applySelectedTabStyle(TextView textView) {
        // setTextAppearance with only a style resource needs API 23 or later.
        textView.setTextAppearance(R.style.themeTopTabSelectedTextAppearance);
    }

    public static void applyUnselectedTabStyle(TextView textView) {
        textView.setTextAppearance(R.style.themeTopTabUnSelectedTextAppearance);
    }

    public static void requestActivityPermissionsUpdate(Activity activity, String[] permissions) {
        // Results are matched by request code 202302.
        activity.requestPermissions(permissions, 202302);
    }

    public static Object getWallpaperManagerService(BaseActivity baseActivity) {
        return baseActivity.getSystemService(WallpaperManager.class);
    }

    public static Object getWindowManagerService(Context context) {
        return context.getSystemService(WindowManager.class);
    }

    public static Intent newGmailAccountChooserIntent(String[] types) {
        // Opens the system account picker limited to the given account types, with nothing
        // preselected and "Gmail" as the description text shown to the user.
        return AccountManager.newChooseAccountIntent(null, null, types, "Gmail", null, null, null);
    }

    public static int checkGmailContentProvider(Activity activity) {
        // Checks a permission by its string name; a permission the system does not know is
        // reported as denied.
        return activity.checkSelfPermission("com.google.android.gm.permission.READ_CONTENT_PROVIDER");
    }

    public static int checkReadCalendar(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_CALENDAR);
    }

    public static int checkReadExternalStorage(Launcher launcher) {
        return launcher.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static int checkReadExternalStorage(BaseActivity baseActivity) {
        return baseActivity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void requestActivityPermissions(Activity activity, String[] permissions) {
        // Request code 17 is shared with requestPermissions below, which delegates here.
        activity.requestPermissions(permissions, 17);
    }

    public static int checkReadMediaImages(Context context) {
        // READ_MEDIA_IMAGES is defined from API 33 onward.
        return context.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
    }

    public static int checkBluetoothConnect(Context context) {
        return context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT);
    }

    public static int checkWriteExternalStorage(MainActivity mainActivity) {
        return mainActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static int checkPermission(Context context) {
        // checkPermission, checkCalendarPermission and checkReadCalendarPermission all reach the
        // Context overload of checkReadCalendar. Overloads are chosen by static type, so even a
        // Launcher passed in gets the Context version.
        return checkReadCalendar(context);
    }

    public static int checkCalendarPermission(Context context) {
        return checkReadCalendar(context);
    }

    public static int checkReadCalendarPermission(Context context) {
        return checkReadCalendar(context);
    }

    public static int checkBluetoothPermission(Context context) {
        // Alias for checkBluetoothConnect.
        return checkBluetoothConnect(context);
    }

    public static void requestPermissions(Activity activity, String[] permissions) {
        requestActivityPermissions(activity, permissions);
    }
}
