/*
 * Settings screen where the user picks an action for each launcher gesture. onCreate inflates the
 * preference XML, looks up nine gesture preferences by key and gives each a click listener that
 * opens the app chooser. The seven gestures other than swipe up and down are then set up according
 * to the isCharge flag from AppUtil.isFeatureUnlock. setAllGuestureSummary writes each summary
 * from the stored SettingData value, at the end of onCreate and again on every onResume, and Umeng
 * analytics are told of pause and resume.
 */
package com.model.s.launcher.setting.pref;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import com.model.s.launcher.LauncherSetting;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.util.AppUtil;
import com.model.s10.launcher.R;
import com.umeng.analytics.MobclickAgent;

public class ABCGestureAndButtonsPrefActivity extends BaseSettingActivity {
    public static final int NONE = 0;

    /**
     * Set once in onCreate from AppUtil.isFeatureUnlock and false until then. While false,
     * setAllGuestureSummary skips the seven gestures other than swipe up and down, and onCreate
     * sets those preferences up with setupPrimePreferenceClick instead of
     * setupPrimePreferenceLayout.
     */
    private boolean isCharge = false;

    /**
     * Filled by findPreference in onCreate, left null if the XML has no preference with that key,
     * and cleared again in onDestroy; the listener and summary code check for null first.
     */
    private Preference pref_guesture_swipe_up;
    private Preference pref_guesture_swipe_down;
    private Preference pref_guesture_pinch_in;
    private Preference pref_guesture_pinch_out;
    private Preference pref_guesture_desktop_double_tap;
    private Preference pref_guesture_two_fingers_up;
    private Preference pref_guesture_two_fingers_down;
    private Preference pref_guesture_two_fingers_rotate_ccw;
    private Preference pref_guesture_two_fingers_rotate_cw;

    /**
     * Refreshes each gesture preference's summary from its stored action. The entries array is
     * loaded once and passed to every LauncherSetting.setGuestureSummary call, together with the
     * stored value, a per-gesture key string and the preference, so all gestures share one label
     * list. Swipe down and swipe up are updated whenever their preference exists; the other seven
     * also need isCharge, so while it is false their summaries stay as they were.
     */
    private void setAllGuestureSummary() {
        Resources res = getResources();
        String[] actionNames = res.getStringArray(R.array.pref_guesture_action_entries);
        if (pref_guesture_swipe_down != null) {
            LauncherSetting.setGuestureSummary(this,
                    SettingData.getGuestureSwipeDown(this),
                    "pref_guesture_swipe_down_string",
                    pref_guesture_swipe_down, actionNames);
        }
        if (pref_guesture_swipe_up != null) {
            LauncherSetting.setGuestureSummary(this,
                    SettingData.getGuestureSwipeUp(this),
                    "pref_guesture_swipe_up_string",
                    pref_guesture_swipe_up, actionNames);
        }
        // Example: with isCharge false only the two swipe summaries above are written, and this
        // block and the six after it are skipped.
        if (isCharge && pref_guesture_pinch_in != null) {
            LauncherSetting.setGuestureSummary(this,
                    SettingData.getGuesturePinchIn(this),
                    "pref_guesture_pinch_in_string",
                    pref_guesture_pinch_in, actionNames);
        }
        if (isCharge && pref_guesture_pinch_out != null) {
            LauncherSetting.setGuestureSummary(this,
                    SettingData.getGuesturePinchOut(this),
                    "pref_guesture_pinch_out_string",
                    pref_guesture_pinch_out, actionNames);
        }
        if (isCharge && pref_guesture_desktop_double_tap != null) {
            LauncherSetting.setGuestureSummary(this,
                    SettingData.getGuestureDesktopDoubleTap(this),
                    "pref_guesture_desktop_double_tap_string",
                    pref_guesture_desktop_double_tap, actionNames);
        }
        if (isCharge && pref_guesture_two_fingers_up != null) {
            LauncherSetting.setGuestureSummary(this,
                    SettingData.getGuestureTwoFingersUp(this),
                    "pref_guesture_two_fingers_up_string",
                    pref_guesture_two_fingers_up, actionNames);
        }
        if (isCharge && pref_guesture_two_fingers_down != null) {
            LauncherSetting.setGuestureSummary(this,
                    SettingData.getGuestureTwoFingersDown(this),
                    "pref_guesture_two_fingers_down_string",
                    pref_guesture_two_fingers_down, actionNames);
        }
        if (isCharge && pref_guesture_two_fingers_rotate_ccw != null) {
            LauncherSetting.setGuestureSummary(this,
                    SettingData.getGuestureTwoFingersRotateCCW(this),
                    "pref_guesture_two_fingers_rotate_ccw_string",
                    pref_guesture_two_fingers_rotate_ccw, actionNames);
        }
        if (isCharge && pref_guesture_two_fingers_rotate_cw != null) {
            LauncherSetting.setGuestureSummary(this,
                    SettingData.getGuestureTwoFingersRotateCW(this),
                    "pref_guesture_two_fingers_rotate_cw_string",
                    pref_guesture_two_fingers_rotate_cw, actionNames);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The XML must be added before any findPreference call, because findPreference only
        // searches preferences already attached to this screen.
        addPreferencesFromResource(R.xml.settings_gesture_and_buttons);
        pref_guesture_swipe_down = findPreference("pref_guesture_swipe_down");
        // Returning false leaves the click unhandled, so the framework still goes on to call
        // onPreferenceTreeClick for it; the same pattern repeats for each gesture below.
        if (pref_guesture_swipe_down != null) {
            pref_guesture_swipe_down.setOnPreferenceClickListener(preference -> {
                LauncherSetting.showAppChooserAcivity(ABCGestureAndButtonsPrefActivity.this, preference);
                return false;
            });
        }
        pref_guesture_swipe_up = findPreference("pref_guesture_swipe_up");
        if (pref_guesture_swipe_up != null) {
            pref_guesture_swipe_up.setOnPreferenceClickListener(preference -> {
                LauncherSetting.showAppChooserAcivity(ABCGestureAndButtonsPrefActivity.this, preference);
                return false;
            });
        }
        pref_guesture_pinch_in = findPreference("pref_guesture_pinch_in");
        if (pref_guesture_pinch_in != null) {
            pref_guesture_pinch_in.setOnPreferenceClickListener(preference -> {
                LauncherSetting.showAppChooserAcivity(ABCGestureAndButtonsPrefActivity.this, preference);
                return false;
            });
        }
        pref_guesture_pinch_out = findPreference("pref_guesture_pinch_out");
        if (pref_guesture_pinch_out != null) {
            pref_guesture_pinch_out.setOnPreferenceClickListener(preference -> {
                LauncherSetting.showAppChooserAcivity(ABCGestureAndButtonsPrefActivity.this, preference);
                return false;
            });
        }
        pref_guesture_desktop_double_tap = findPreference("pref_guesture_desktop_double_tap");
        if (pref_guesture_desktop_double_tap != null) {
            pref_guesture_desktop_double_tap.setOnPreferenceClickListener(preference -> {
                LauncherSetting.showAppChooserAcivity(ABCGestureAndButtonsPrefActivity.this, preference);
                return false;
            });
        }
        pref_guesture_two_fingers_up = findPreference("pref_guesture_two_fingers_up");
        if (pref_guesture_two_fingers_up != null) {
            pref_guesture_two_fingers_up.setOnPreferenceClickListener(preference -> {
                LauncherSetting.showAppChooserAcivity(ABCGestureAndButtonsPrefActivity.this, preference);
                return false;
            });
        }
        pref_guesture_two_fingers_down = findPreference("pref_guesture_two_fingers_down");
        if (pref_guesture_two_fingers_down != null) {
            pref_guesture_two_fingers_down.setOnPreferenceClickListener(preference -> {
                LauncherSetting.showAppChooserAcivity(ABCGestureAndButtonsPrefActivity.this, preference);
                return false;
            });
        }
        pref_guesture_two_fingers_rotate_ccw = findPreference("pref_guesture_two_fingers_rotate_ccw");
        if (pref_guesture_two_fingers_rotate_ccw != null) {
            pref_guesture_two_fingers_rotate_ccw.setOnPreferenceClickListener(preference -> {
                LauncherSetting.showAppChooserAcivity(ABCGestureAndButtonsPrefActivity.this, preference);
                return false;
            });
        }
        pref_guesture_two_fingers_rotate_cw = findPreference("pref_guesture_two_fingers_rotate_cw");
        if (pref_guesture_two_fingers_rotate_cw != null) {
            pref_guesture_two_fingers_rotate_cw.setOnPreferenceClickListener(preference -> {
                LauncherSetting.showAppChooserAcivity(ABCGestureAndButtonsPrefActivity.this, preference);
                return false;
            });
        }
        // isCharge has to be set here, before setAllGuestureSummary runs at the end of this
        // method, or the seven gated summaries would be skipped on first display even when the
        // feature is unlocked.
        isCharge = AppUtil.isFeatureUnlock(this);
        // Only the seven gestures other than swipe up and down get one of these two
        // LauncherSetting setups, chosen by the unlock state; the swipe gestures get neither.
        if (isCharge) {
            LauncherSetting.setupPrimePreferenceLayout(pref_guesture_pinch_in);
            LauncherSetting.setupPrimePreferenceLayout(pref_guesture_pinch_out);
            LauncherSetting.setupPrimePreferenceLayout(pref_guesture_desktop_double_tap);
            LauncherSetting.setupPrimePreferenceLayout(pref_guesture_two_fingers_up);
            LauncherSetting.setupPrimePreferenceLayout(pref_guesture_two_fingers_down);
            LauncherSetting.setupPrimePreferenceLayout(pref_guesture_two_fingers_rotate_ccw);
            LauncherSetting.setupPrimePreferenceLayout(pref_guesture_two_fingers_rotate_cw);
        } else {
            LauncherSetting.setupPrimePreferenceClick(this, pref_guesture_pinch_in);
            LauncherSetting.setupPrimePreferenceClick(this, pref_guesture_pinch_out);
            LauncherSetting.setupPrimePreferenceClick(this, pref_guesture_desktop_double_tap);
            LauncherSetting.setupPrimePreferenceClick(this, pref_guesture_two_fingers_up);
            LauncherSetting.setupPrimePreferenceClick(this, pref_guesture_two_fingers_down);
            LauncherSetting.setupPrimePreferenceClick(this, pref_guesture_two_fingers_rotate_ccw);
            LauncherSetting.setupPrimePreferenceClick(this, pref_guesture_two_fingers_rotate_cw);
        }

        // First fill of the summaries; the lifecycle calls onResume right after onCreate, so on a
        // fresh start the summaries are written twice.
        setAllGuestureSummary();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Once these are null, setAllGuestureSummary finds no preferences and writes nothing.
        pref_guesture_swipe_down = null;
        pref_guesture_swipe_up = null;
        pref_guesture_pinch_in = null;
        pref_guesture_pinch_out = null;
        pref_guesture_desktop_double_tap = null;
        pref_guesture_two_fingers_up = null;
        pref_guesture_two_fingers_down = null;
        pref_guesture_two_fingers_rotate_ccw = null;
        pref_guesture_two_fingers_rotate_cw = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume so the Umeng analytics session for this
        // screen opens and closes in step.
        MobclickAgent.onPause(this);
    }

    @Override
    @Deprecated
    public final boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {

        // The return value always comes from super.onPreferenceTreeClick, for every preference and
        // in either unlock state.
        if (isCharge) {
            if (preference == pref_guesture_pinch_in ||
                    preference == pref_guesture_pinch_out ||
                    preference == pref_guesture_desktop_double_tap ||
                    preference == pref_guesture_two_fingers_up ||
                    preference == pref_guesture_two_fingers_down ||
                    preference == pref_guesture_two_fingers_rotate_ccw ||
                    preference == pref_guesture_two_fingers_rotate_cw) {
                preference.getKey();
                preference.getContext();
            }
        }
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-reads the stored gesture actions each time the screen comes to the front, so a choice
        // saved while another activity covered this one shows in the summaries.
        setAllGuestureSummary();
        MobclickAgent.onResume(this);
    }

}
