/*
 * Preference change listener with two modes. Mode 0 turns a swipe switch into a gesture action
 * stored for pref_guesture_swipe_up. Any other mode enables the transition effect preference only
 * for the value "Horizontal". Both modes return true, so the preference keeps the new value.
 */
package com.model.s.launcher;

import android.preference.Preference;

import com.model.s.launcher.setting.data.SettingData;

final class DrawerSwipeAndOrientationChangeListener implements Preference.OnPreferenceChangeListener
{
    public final int mode;
    final ABCDrawerPrefActivity activity;
    public DrawerSwipeAndOrientationChangeListener(ABCDrawerPrefActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue)
    {
        switch (mode) {
            // The Boolean cast fails for a value of any other type, and a null value fails when it
            // is unboxed.
            case 0: {
                // Turning swipe on maps the swipe-up gesture to action "4". Turning it off maps it
                // to "11".
                String action = ((Boolean) newValue) ? "4" : "11";
                SettingData.setGuestureAction(activity, "pref_guesture_swipe_up", action);
                return true;
            }
            default:
                // Any orientation other than "Horizontal" disables the transition effect choice.
                ABCDrawerPrefActivity.getTransitionEffectPref(activity).setEnabled(newValue.toString().equals("Horizontal"));
                return true;
        }
    }
}
