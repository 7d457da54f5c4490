/*
 * Preference click handler that shares the app through AppUtil.shareApp, using the LauncherSetting
 * stored at construction.
 */
package com.model.s.launcher;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.model.s.launcher.util.AppUtil;

final public class ShareAppClickListener implements Preference.OnPreferenceClickListener {
    public final LauncherSetting setting;

    public ShareAppClickListener(LauncherSetting setting) {
        this.setting = setting;
    }

    @Override
    final public boolean onPreferenceClick(Preference preference) {
        CheckBoxPreference cp = LauncherSetting.mMissedCallCount;
        AppUtil.shareApp(this.setting);
        // Returning true marks the click as handled, so the preference runs no further default
        // handling.
        return true;
    }
}
