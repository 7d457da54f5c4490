/*
 * Backs the hidden-apps settings screen: onCreate loads the preferences from XML, and onPostCreate
 * shows the title on the toolbar. The access switch shows whether the two-finger-up gesture
 * setting equals 13. In the IOS launcher build, turning the lock switch on with no saved unlock
 * pattern shows a notice and turns it back off. onActivityResult reacts only to successful results
 * with request codes 1102 and 1108. A separate entry opens the pattern chooser.
 */
package com.model.s.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.TwoStatePreference;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.model.s.launcher.locker.ChooseLockPattern;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.setting.pref.ABCCommonSecurityAndPrivacyPrefActivity;
import com.model.s.launcher.setting.pref.BaseSettingActivity;
import com.model.s.launcher.util.AppUtil;
import com.model.s10.launcher.R;

public class HideAppsSettingActivity extends BaseSettingActivity {

    private TwoStatePreference accessHideApps = null;
    private TwoStatePreference lockHideApps = null;

    /**
     * Used by the anonymous listener below to read the field; it returns null until onCreate has
     * found the preference.
     */
    public static TwoStatePreference getAccessHideApps(final HideAppsSettingActivity activity) {
        return activity.accessHideApps;
    }

    public static TwoStatePreference getLockHideApps(final HideAppsSettingActivity activity) {
        return activity.lockHideApps;
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and any request code without a case here, including 1100 from the
        // pattern chooser, change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1102:{
                    ABCCommonSecurityAndPrivacyPrefActivity.startPrefActivity(this);
                } break;

                case 1108: {
                    // Stays null when onCreate has not run or the XML has no preference with this
                    // key.
                    if (lockHideApps != null) {
                        lockHideApps.setChecked(true);
                    }
                } break;
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.activity_hide_apps_setting);

        mTitle = getResources().getString(R.string.hide_apps_setting_activity_title);

        accessHideApps = (TwoStatePreference)findPreference("access_hide_apps");
        if (accessHideApps != null) {
            // Only a stored gesture value of exactly 13 checks the switch; any other value leaves
            // it unchecked.
            accessHideApps.setChecked(SettingData.getGuestureTwoFingersUp(this) == 13);

            if (Utilities.IS_IOS_LAUNCHER) {
                accessHideApps.setOnPreferenceClickListener(new ABCDrawerPrefActivity.OnDrawerStylePreferenceClickListener(this, 2));
            }
        }
        lockHideApps = (TwoStatePreference)findPreference("pref_common_lock_hidden_app");
        if (lockHideApps != null && Utilities.IS_IOS_LAUNCHER) {
            lockHideApps.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    HideAppsSettingActivity activity = HideAppsSettingActivity.this;

                    // Under android.preference the click has already toggled the switch, so this
                    // is the new state: the check applies only when turning the lock on.
                    if (getLockHideApps(activity).isChecked()) {

                        // A null or empty pattern counts as none saved: notice 101 is shown and
                        // the switch goes back to off. Returning false leaves default click
                        // handling in place.
                        if (TextUtils.isEmpty(SettingData.getCommonChangeUnlockPattern(activity))) {
                            LauncherSetting.showNoticesPrefDialog(activity, 101);

                            getLockHideApps(activity).setChecked(false);
                        }
                    }

                    return false;
                }
            });
        }

        final Preference changeLockPattern = (Preference) findPreference("pref_hide_apps_change_unlock_pattern");
        if (changeLockPattern != null) {
            changeLockPattern.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference p) {

                    CheckBoxPreference missedCallCount = LauncherSetting.mMissedCallCount;

                    // Request code 1100 has no case in onActivityResult, so this screen ignores
                    // the chooser's result.
                    ChooseLockPattern.startChooseLockActivity(HideAppsSettingActivity.this, 1100);

                    return true;
                }
            });
        }

        // When the feature is locked, the lock switch gets the prime click handling. Otherwise the
        // layout setup is called, and it receives the field even when that field is null.
        if (!AppUtil.isFeatureUnlock(this)) {
            if (lockHideApps != null) {
                LauncherSetting.setupPrimePreferenceClick(this, lockHideApps);
            }
        } else {
            LauncherSetting.setupPrimePreferenceLayout(lockHideApps);
        }
    }

    @Override
    public final void onPostCreate(@Nullable final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // mTitle is set in onCreate, so the toolbar gets it only if both the toolbar and the title
        // exist.
        if (mToolbar != null && mTitle != null) {
            mToolbar.setTitle(mTitle);
        }
    }

    String mTitle;
}
