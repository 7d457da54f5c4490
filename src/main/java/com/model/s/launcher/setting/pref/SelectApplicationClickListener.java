package com.model.s.launcher.setting.pref;

import android.app.Activity;
import android.preference.Preference;

import com.model.s.launcher.ABCChoseAppsActivity;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.util.AppUtil;
import com.model.s10.launcher.R;

final class SelectApplicationClickListener implements Preference.OnPreferenceClickListener {
    final Activity activity;
    final int kind;

    SelectApplicationClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (kind == 1) {
            ABCChoseAppsActivity.startActivityForComponentNameResult(activity,
                    AppUtil.getComponentNameList(SettingData.getCommonSelectApplication(activity)),
                    activity.getPackageName() + ";", activity.getString(R.string.pref_common_select_application_title), 68);
        }
        return true;
    }
}
