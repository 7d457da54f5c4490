package com.model.s.launcher.setting.pref;

import android.app.Activity;
import android.preference.Preference;
import android.text.TextUtils;

import com.model.s.launcher.hide.HideAppsShowActivity;
import com.model.s.launcher.locker.UnlockPatternActivity;
import com.model.s.launcher.setting.data.SettingData;

final class HiddenAppsClickListener implements Preference.OnPreferenceClickListener {
    final Activity activity;
    final int kind;

    HiddenAppsClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (kind == 1) {
            if (SettingData.getCommonLockHiddenApp(activity)
                    && !TextUtils.isEmpty(SettingData.getCommonChangeUnlockPattern(activity))) {
                UnlockPatternActivity.startUnlockActivity(activity, null, null, 1101);
            } else {
                HideAppsShowActivity.startActivity(activity, 1001);
            }
        }
        return true;
    }
}
