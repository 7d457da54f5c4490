/*
 * Starts the app chooser for a result, packing the selected components, the filtered packages, the
 * title, the night-mode flag and a mode into named intent extras. Both static helpers end in the
 * same startActivityForResult call.
 */
package com.welrovan.select.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.model.s.launcher.ABCChoseAppsActivity;

import java.util.ArrayList;

import appdata.CachedAppEntry;

/** The app chooser started for a result: the apps to tick, less the filtered packages. */
public class SelectAppsActivity extends ABCChoseAppsActivity {
    /**
     * The request code is also stored as extra_mode, so the chooser's mode and the code returned
     * to onActivityResult are always the same number.
     */
    public static void startSelectApps(Activity activity, String title, ArrayList<ComponentName> selected,
            String filterPkgs, int requestCode, boolean nightMode) {
        activity.startActivityForResult(new Intent(activity, SelectAppsActivity.class)
                .putParcelableArrayListExtra("extra_selected_apps", selected)
                .putExtra("extra_filter_pkgs", filterPkgs).putExtra("extra_activity_title", title)
                .putExtra("extra_night_mode", nightMode).putExtra("extra_mode", requestCode), requestCode);
    }

    public boolean selectionEnabled;
    public int minSelectCount;
    /**
     * Static, so a single list is shared by every instance and outlives any one activity.
     */
    public static final ArrayList<CachedAppEntry> appEntries = new ArrayList<>();

    /**
     * Passes every argument unchanged to startSelectApps.
     */
    public static void start(Activity activity, String title, ArrayList<ComponentName> selected,
            String filterPkgs, int requestCode, boolean nightMode) {
        startSelectApps(activity, title, selected, filterPkgs, requestCode, nightMode);
    }
}
