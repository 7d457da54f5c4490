/*
 * Static helpers kept in one class. They log events to MobclickAgent, pick a dialog theme from the
 * night-mode setting, list saved wall images in sorted order, download a forecast while blocking,
 * and open the colour-icon sheet and the theme detail screen. The two-part logEvent joins category
 * and event with an underscore, so ("theme", "open") is sent as "theme_open"; onEvent is the same
 * call under another name.
 */
package analytics;

import android.content.Context;

import com.model.s.launcher.setting.data.SettingData;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class Analytics {

    public static void logEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    public static void logEvent(Context context, String category, String event) {
        MobclickAgent.onEvent(context, category + "_" + event);
    }

    public static void onEvent(Context context, String category, String event) {
        logEvent(context, category, event);
    }

    public static long getTime() {
        return System.currentTimeMillis();
    }

    public static int getDialogTheme(Context context) {
        return SettingData.getNightModeEnable(context)
                ? com.google.android.material.R.style.Theme_MaterialComponents_Dialog_Alert
                : com.google.android.material.R.style.Theme_MaterialComponents_Light_Dialog_Alert;
    }

    /**
     * Returns an empty list when external storage is unavailable or the wallpaper_wall directory
     * is missing; subdirectories are skipped.
     */
    public static ArrayList<String> loadImages(Context context) {
        ArrayList<String> images = new ArrayList<>();
        File dir = context.getExternalFilesDir(null);
        File[] files = dir == null ? null : new File(dir, "wallpaper_wall").listFiles();
        if (files == null) return images;
        // File ordering compares abstract pathnames, so the files come out in name order within
        // the one directory.
        Arrays.sort(files);
        for (File f : files) {
            if (f.isFile()) images.add(f.getAbsolutePath());
        }
        return images;
    }

    /**
     * Blocks on network I/O, so it cannot run on the main thread, where Android throws
     * NetworkOnMainThreadException.
     */
    public static com.weather.widget.WeatherForecast fetchForecast(String url) throws java.io.IOException {
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            // The \A delimiter makes the Scanner return the whole stream as one token; an empty
            // body passes null to parse.
            return com.weather.widget.WeatherForecast.parse(in.useDelimiter("\\A").hasNext() ? in.next() : null);
        }
    }

    /** The colour-icon editor sheet; the colour picked goes to the callback. */
    public static void showColorPickerHubSheet(Context context, com.model.s.launcher.ColorPickerHubCallback callback) {
        // The context must be a FragmentActivity; any other context fails the cast.
        new com.model.s.launcher.dialog.ColorIconEditBottomDialogFragment(callback)
                .show(((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager(), "color_icon_edit");
    }

    public static void startThemeDetail(Context context, themedata.ThemeConfig theme) {
        // The detail screen is named by a class-name string, so the compiler does not check that
        // it exists.
        android.content.Intent intent = new android.content.Intent().setClassName(context, "com.welrovan.theme.store.ThemeDetailActivity")
                .putExtra("theme_data", theme);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof android.app.Activity)) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** A theme tapped among those shown beside the theme fromThemeId: logged, then its own detail page opens. */
    public static void handleThemeClick(int fromThemeId, themedata.ThemeConfig theme) {
        // The application context is not an Activity, so startThemeDetail adds the new-task flag
        // here.
        Context context = com.model.s.launcher.LauncherApplication.getContext();
        // The source theme's id is the event value: tapping from theme 12 logs
        // theme_detail_click_12.
        logEvent(context, "theme_detail_click", String.valueOf(fromThemeId));
        startThemeDetail(context, theme);
    }
}
