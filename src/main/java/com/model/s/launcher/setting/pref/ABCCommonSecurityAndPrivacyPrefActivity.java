/*
 * Builds the security and privacy settings screen from XML, keeps the four toggles it looks up,
 * and attaches click listeners that open related screens. The fingerprint toggle is removed when
 * Utilities.ATLEAST_MARSHMALLOW is false; otherwise, with no enrolled fingerprint, it is kept off
 * and a tap shows a prompt instead. Results come back through onActivityResult as a chain: an OK
 * result for 1101 opens the hidden-apps screen, and an OK result for 1107 turns on app lock and
 * opens an app chooser under code 68. The chooser's answer for 68 stores the selected apps, and an
 * OK result for 71 stores the guest-mode hidden apps. Until the feature is unlocked, three of the
 * toggles get special click handling from LauncherSetting.
 */
package com.model.s.launcher.setting.pref;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;
import android.preference.TwoStatePreference;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s.launcher.ABCChoseAppsActivity;
import com.model.s.launcher.LauncherSetting;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.hide.HideAppsShowActivity;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.util.AppUtil;
import com.model.s10.launcher.R;
import com.umeng.analytics.MobclickAgent;

import config.ConfigPreferences;

public class ABCCommonSecurityAndPrivacyPrefActivity extends BaseSettingActivity {

    public static final int NONE = 0;
    private TwoStatePreference pref_common_lock_hidden_app, pref_common_enable_private_folder;
    private CheckBoxPreference pref_common_enable_app_lock, pref_fingerprint_enable;

    /**
     * Gives the anonymous click listener in onCreate a way to reach this activity's fingerprint
     * toggle; it returns null once onDestroy has run.
     */
    public static CheckBoxPreference getFingerprintEnablePref(ABCCommonSecurityAndPrivacyPrefActivity dialogPrefActivity) {
        return dialogPrefActivity.pref_fingerprint_enable;
    }

    public static void startPrefActivity(Context context) {
        Intent intent = new Intent(context, ABCCommonSecurityAndPrivacyPrefActivity.class);
        context.startActivity(intent);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requests 1101 and 1107 are acted on only with RESULT_OK. Request 68 below is handled for
        // any result code as long as data is present.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1101) {
                // The hidden-apps screen is opened with its own request code, 1001, which is not
                // among the codes handled in this method.
                HideAppsShowActivity.startActivity(this, 1001);
                return;
            }
            if (requestCode == 1107) {
                // The app-lock flag is saved before the chooser opens, and the chooser starts with
                // the currently stored apps selected. Its answer comes back as request 68 below.
                ConfigPreferences.getInstance(this).putBoolean(ConfigPreferences.getPrefName(this), "pref_common_enable_app_lock", true);
                ABCChoseAppsActivity.startActivityForComponentNameResult(this, AppUtil.getComponentNameList(SettingData.getCommonSelectApplication(this)), "com.model.s10.launcher;", getString(R.string.pref_common_select_application_title), 68);
            }
        }

        if (requestCode == 68) {
            if (data != null) {
                String selects = data.getStringExtra("intent_key_apps");
                // Any exception while saving is printed and dropped, so the rest of the method,
                // including the call to super, still runs.
                try {
                    SettingData.setCommonSelectApplication(this, selects);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 71 && resultCode == Activity.RESULT_OK) {
            SettingData.setCommonSetHiddenAppsForGuestMode(this, data.getStringExtra("intent_key_apps"));
        }
        // Runs for every request code, after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All preference keys looked up below come from this resource.
        addPreferencesFromResource(R.xml.settings_common_security_and_privacy);
        pref_common_lock_hidden_app = (TwoStatePreference) findPreference("pref_common_lock_hidden_app");
        pref_common_enable_app_lock = (CheckBoxPreference) findPreference("pref_common_enable_app_lock");
        pref_common_enable_private_folder = (TwoStatePreference) findPreference("pref_common_enable_private_folder");

        pref_fingerprint_enable = (CheckBoxPreference) findPreference("pref_fingerprint_enable");

        // Below that level the fingerprint entry is taken out of the pref_base group, and no
        // listener is attached to it.
        if (!Utilities.ATLEAST_MARSHMALLOW) {
            PreferenceGroup preferenceGroup = (PreferenceGroup) findPreference("pref_base");
            preferenceGroup.removePreference(findPreference("pref_fingerprint_enable"));
        } else {
            FingerprintManagerCompat FMCompat = FingerprintManagerCompat.from(this);
            boolean showFinger = false;
            // An exception from the enrollment check counts as no enrolled fingerprints.
            try {
                showFinger = FMCompat.hasEnrolledFingerprints();
            } catch (Exception e) {
            }
            // Clears a stored checked state so the toggle never shows as on without an enrolled
            // fingerprint.
            if (!showFinger) {
                pref_fingerprint_enable.setChecked(false);
            }
            // The check runs only once, in onCreate, so a fingerprint enrolled while this screen
            // stays open is not seen until the activity is created again.
            final boolean finalShowFinger = showFinger;
            pref_fingerprint_enable.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // The tap's toggle is undone and a prompt is shown instead. The Yes button's
                    // listener receives this click listener, not the activity.
                    if (!finalShowFinger) {
                        ABCCommonSecurityAndPrivacyPrefActivity.getFingerprintEnablePref(ABCCommonSecurityAndPrivacyPrefActivity.this).setChecked(false);
                        new MaterialAlertDialogBuilder(ABCCommonSecurityAndPrivacyPrefActivity.this)
                                .setMessage(R.string.fingerprint_enable)
                                .setPositiveButton(R.string.yes, new FingerprintYesClickListener(this))
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                        return false;
                    }
                    // With fingerprints enrolled, the toggle made by the tap stands, and returning
                    // true ends any further click handling.
                    return true;
                }
            });
        }

        // Each listener is attached only if its key exists in the XML. The integer is passed to
        // the listener's constructor with this activity; the desktop screen gives the same class
        // 2.
        Preference prefChangeLockPattern = findPreference("pref_common_change_unlock_pattern");
        if (prefChangeLockPattern != null) {
            prefChangeLockPattern.setOnPreferenceClickListener(new LockPatternOrHelpClickListener(this, 1));
        }

        Preference prefSelectApps = findPreference("pref_common_select_application");
        if (prefSelectApps != null) {
            prefSelectApps.setOnPreferenceClickListener(new SelectApplicationClickListener(this, 1));
        }

        Preference prefHideApps = findPreference("pref_hide_apps");
        if (prefHideApps != null) {
            prefHideApps.setOnPreferenceClickListener(new HiddenAppsClickListener(this, 1));
        }

        Preference prefAppLock = findPreference("pref_app_lock");
        if (prefAppLock != null) {
            prefAppLock.setOnPreferenceClickListener(new GestureOrAppLockClickListener(this, 2));
        }

        // While the feature is locked, each toggle that exists gets the click setup. Once it is
        // unlocked, the layout setup runs on all three toggles.
        if (!AppUtil.isFeatureUnlock(this)) {
            if (pref_common_lock_hidden_app != null) {
                LauncherSetting.setupPrimePreferenceClick(this, pref_common_lock_hidden_app);
            }
            if (pref_common_enable_app_lock != null) {
                LauncherSetting.setupPrimePreferenceClick(this, pref_common_enable_app_lock);
            }
            if (pref_common_enable_private_folder != null) {
                LauncherSetting.setupPrimePreferenceClick(this, pref_common_enable_private_folder);
            }
        } else {
            LauncherSetting.setupPrimePreferenceLayout(pref_common_lock_hidden_app);
            LauncherSetting.setupPrimePreferenceLayout(pref_common_enable_app_lock);
            LauncherSetting.setupPrimePreferenceLayout(pref_common_enable_private_folder);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After this, getFingerprintEnablePref returns null for this activity.
        pref_common_lock_hidden_app = null;
        pref_common_enable_app_lock = null;
        pref_common_enable_private_folder = null;
        pref_fingerprint_enable = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume, so the analytics agent sees each visible
        // period of this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    @Deprecated
    public final boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        if (preference == pref_common_lock_hidden_app || preference == pref_common_enable_app_lock || preference == pref_common_enable_private_folder) {
            String key = preference.getKey();
            Context context = preference.getContext();
        }
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
