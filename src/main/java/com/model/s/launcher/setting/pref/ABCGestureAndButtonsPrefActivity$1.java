/*
 * Click listener for a gesture preference: whatever the action value, it opens the app chooser for
 * the clicked preference through LauncherSetting and returns false, so the click counts as
 * unhandled and the framework's normal preference handling still runs.
 */
package com.model.s.launcher.setting.pref;

import android.preference.Preference;

import com.model.s.launcher.LauncherSetting;

final class ABCGestureAndButtonsPrefActivity$1 implements Preference.OnPreferenceClickListener{
	final ABCGestureAndButtonsPrefActivity activity;
	public final int action;

	public ABCGestureAndButtonsPrefActivity$1(ABCGestureAndButtonsPrefActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		switch (this.action) {
			default:
				ABCGestureAndButtonsPrefActivity activity = this.activity;
                LauncherSetting.showAppChooserAcivity(activity, preference);
				return false;
			case 0:
				activity = this.activity;
                LauncherSetting.showAppChooserAcivity(activity, preference);
				return false;
		}
	}
}
