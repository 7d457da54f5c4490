/*
 * Opens the notification app chooser for the default badge list. It uses the same key
 * ShowBadgeListenerService reads to decide which apps get badges.
 */
package com.model.s.launcher.notificationbadge;

import android.os.Bundle;

import com.model.s.launcher.hide.ABCChoseNotificationAppActivity;
import com.model.s.launcher.setting.data.SettingData;

public class DefaultBadgeAppsActivity extends ABCChoseNotificationAppActivity {
    public static int sState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String key = "pref_default_badge_apps_string";
        // The extras are put before super.onCreate, so the intent already carries them when the
        // superclass runs.
        getIntent().putExtra("extra_key", key).putExtra("extra_pkgs", SettingData.getNotificationAppsPkg(this, key));
        super.onCreate(savedInstanceState);
    }
}
