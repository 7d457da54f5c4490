/*
 * Shows the apps the user has hidden and lets them add or remove apps, lock the screen or set a
 * gesture. The add button opens ABCChoseAppsActivity with the current JSON and request code 33.
 * The result is saved through setHideAppsJson and then the list is rebuilt from settings.
 * setHideAppsJson is the shared save path: it finds which apps stopped being hidden, tells the
 * launcher which folders they came from, and reloads all apps.
 */
package com.model.s.launcher.hide;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import com.model.s.launcher.ABCChoseAppsActivity;
import com.model.s.launcher.AppInfo;
import com.model.s.launcher.LauncherAppState;
import com.model.s.launcher.LauncherModel;
import com.model.s.launcher.LauncherSettings;
import com.model.s.launcher.compat.LauncherActivityInfoCompat;
import com.model.s.launcher.compat.LauncherAppsCompat;
import com.model.s.launcher.compat.UserHandleCompat;
import com.model.s.launcher.hideapps.App;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashSet;

public class HideAppsShowActivity extends Activity {
    SimpleHideAppsView mAppsView;

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, HideAppsShowActivity.class);
        // A context that is not an Activity has no task of its own, so the launch needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hide_apps_show_activity);
        mAppsView = findViewById(R.id.hide_apps_view);
        findViewById(R.id.hide_apps_add).setOnClickListener(v -> ABCChoseAppsActivity.startActivityForJsonResult(this,
                SettingData.getHideAppsJson(this), getString(R.string.select_app_to_hide), 33));
        findViewById(R.id.hide_apps_lock).setOnClickListener(new HideAppsLockClickListener(this));
        findViewById(R.id.hide_apps_gesture).setOnClickListener(new HideAppsGestureClickListener(this));
        resetInitApps();
    }

    /**
     * Goes through every launchable activity and keeps those whose shortcut matches some stored
     * hidden App, so the list keeps the order of the activity list, not the stored order.
     */
    public void resetInitApps() {
        ArrayList<App> hidden = SettingData.getHideApps(this);
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (LauncherActivityInfoCompat info : LauncherAppsCompat.getInstance(this)
                .getActivityList(null, UserHandleCompat.myUserHandle())) {
            AppInfo app = new AppInfo(info.getComponentName(), info.getLabel(),
                    LauncherAppState.getInstance(this).getIconCache());
            for (App h : hidden) {
                if (h.equal(app.makeShortcut())) {
                    apps.add(app);
                    break;
                }
            }
        }
        mAppsView.setApps(apps);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The saved list is only replaced when the chooser returned OK with data for request 33.
        if (requestCode == 33 && resultCode == RESULT_OK && data != null) {
            setHideAppsJson(this, data.getStringExtra("intent_key_apps"), true);
            resetInitApps();
        }
    }

    /** Stores the hidden apps (as the hide-apps choosers give them); apps taken off the list return to the drawer and to their folders. */
    public static void setHideAppsJson(Context context, String json, boolean commit) {
        // This snapshot must come before the save; otherwise before and after would be the same
        // and no app would count as un-hidden.
        HashSet<ComponentName> before = LauncherModel.getHiddenComponents(context);
        SettingData.setHideAppsJson(context, json, commit);
        HashSet<ComponentName> after = LauncherModel.getHiddenComponents(context);
        // each app taken off the list goes back to the folders that still hold its row: folder ids and apps at the same index
        ArrayList<Integer> folderIds = new ArrayList<>();
        ArrayList<ComponentName> apps = new ArrayList<>();
        try (Cursor c = context.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, new String[]{
                LauncherSettings.Favorites.CONTAINER, LauncherSettings.Favorites.INTENT}, LauncherSettings.Favorites.CONTAINER + ">?", new String[]{"0"}, null)) {
            while (c != null && c.moveToNext()) {
                ComponentName app;
                try {
                    app = Intent.parseUri(c.getString(1), 0).getComponent();
                } catch (URISyntaxException | NullPointerException e) {
                    // Rows with an intent that is missing or cannot be parsed are skipped, so one
                    // bad row does not stop the scan.
                    continue;
                }
                // Only apps hidden before and not after are collected; newly hidden apps are not.
                // Example: app A un-hidden and found in folders 12 and 15 gives folder ids [12,
                // 15] and apps [A, A].
                if (before.contains(app) && !after.contains(app)) {
                    folderIds.add(c.getInt(0));
                    apps.add(app);
                }
            }
        }
        // Sent only within this app's own package, and always sent, even when both lists are
        // empty.
        context.sendBroadcast(new Intent(context.getPackageName() + ".ACTION_HIDE_APPS_CHANGE").setPackage(context.getPackageName())
                .putIntegerArrayListExtra("extra_hide_apps_change_folder_ids", folderIds)
                .putParcelableArrayListExtra("extra_hide_apps_change_folder_contents", apps));
        // The reload runs after the broadcast, so the app list is rebuilt from the new hidden set.
        LauncherAppState.getInstance(context).getModel().reloadAllApps();
    }
}
