package com.model.s.launcher.setting.pref;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;

import com.model.s10.launcher.R;

public class DrawerSortPreference extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.drawer_sort_preference);
        ListPreference sort = (ListPreference) findPreference("pref_apps_sort_new_second");
        sort.setSummary(sort.getEntry());
        android.preference.Preference.OnPreferenceChangeListener drawerSort = com.model.s.launcher.AppsCustomizeTabHost.getSortListener(getActivity());
        sort.setOnPreferenceChangeListener((preference, newValue) -> {
            sort.setSummary(sort.getEntries()[sort.findIndexOfValue((String) newValue)]);
            return drawerSort.onPreferenceChange(preference, newValue);
        });
    }
}
