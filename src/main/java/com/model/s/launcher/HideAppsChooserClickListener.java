/*
 * Opens the app chooser on the given activity under request code 33. The stored hidden-app JSON is
 * its starting selection, and the title is the select_app_to_hide string.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.preference.Preference;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

final class HideAppsChooserClickListener implements Preference.OnPreferenceClickListener {
    final Activity activity;

    HideAppsChooserClickListener(Activity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        ABCChoseAppsActivity.startActivityForJsonResult(activity, SettingData.getHideAppsJson(activity),
                activity.getString(R.string.select_app_to_hide), 33);
        return false;
    }
}
