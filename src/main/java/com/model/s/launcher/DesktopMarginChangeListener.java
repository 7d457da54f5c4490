/*
 * Keeps the desktop margin list preference's summary in step with the chosen value by looking the
 * value up in the entries array of the launcher settings screen.
 */
package com.model.s.launcher;

import android.preference.Preference;

import com.model.s.launcher.setting.sub.IconListPreference;
import com.model.s10.launcher.R;

final class DesktopMarginChangeListener implements Preference.OnPreferenceChangeListener {
   final LauncherSetting outer;
   /**
    * The summary goes to this stored preference, not to the preference argument of
    * onPreferenceChange.
    */
   final IconListPreference pref;

   public DesktopMarginChangeListener(LauncherSetting outer, IconListPreference pref) {
      this.outer = outer;
      this.pref = pref;
   }

   @Override
   public final boolean onPreferenceChange(Preference preference, Object newValue) {
      // newValue must be a numeric string that indexes pref_desktop_margin_entries. For example,
      // "2" selects the third entry. A non-numeric value throws NumberFormatException.
      String summary = outer.getResources().getStringArray(R.array.pref_desktop_margin_entries)[Integer.parseInt((String)newValue)];
      this.pref.setSummary(summary);
      // Returning true lets the framework store the new value.
      return true;
   }
}
