/*
 * Shows the desktop screen management settings from XML. It adds a listener to the desktop-lock
 * checkbox and a LockPatternOrHelpClickListener, built with 2, to the how-to-add-desktop entry,
 * and reports pause and resume to the analytics agent.
 */
package com.model.s.launcher.setting.pref;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.model.s10.launcher.R;
import com.umeng.analytics.MobclickAgent;

public class ABCDesktopScreenManagementPrefActivity extends BaseSettingActivity {
    
    public static final int NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_desktop_screen_management);
        // The listener returns true on every tap, so further click handling stops. The checkbox
        // has already toggled by then, so its state still changes.
        Preference delDesktopLock = (CheckBoxPreference) findPreference("pref_desktop_lock_desktop");
        if (delDesktopLock != null) {
            delDesktopLock.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    return true;
                }
            });
        }
        Preference prefHowToAddDesktop = findPreference("pref_desktop_how_to_add_desktop");
        if (prefHowToAddDesktop != null) {
            prefHowToAddDesktop.setOnPreferenceClickListener(new LockPatternOrHelpClickListener(this, 2));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with the onResume call below for analytics.
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
