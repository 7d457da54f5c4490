package com.model.s.launcher.setting.pref;

import android.os.Bundle;

import com.model.s10.launcher.R;

public class LibrarySettingActivity extends BaseSettingActivity {
    public static int settingValue;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_library);
        findPreference("pref_hide_apps").setOnPreferenceClickListener(new HiddenAppsClickListener(this, 1));
        findPreference("pref_common_change_unlock_pattern").setOnPreferenceClickListener(new LockPatternOrHelpClickListener(this, 1));
    }
}
