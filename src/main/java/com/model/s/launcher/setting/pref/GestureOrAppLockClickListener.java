package com.model.s.launcher.setting.pref;

import android.preference.Preference;
import android.text.TextUtils;

import com.model.s.launcher.LauncherSetting;
import com.model.s.launcher.locker.UnlockPatternActivity;
import com.model.s.launcher.setting.data.SettingData;

/**
 * The action code picks the behaviour. Codes 0 and 1 cast the activity to
 * ABCGestureAndButtonsPrefActivity. Any other code casts it to
 * ABCCommonSecurityAndPrivacyPrefActivity. The activity passed in must match the code, or the cast
 * throws ClassCastException.
 */
final class GestureOrAppLockClickListener implements Preference.OnPreferenceClickListener {
	final BaseSettingActivity activity;
	public final int action;

	public GestureOrAppLockClickListener(BaseSettingActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		switch (this.action) {
			default:
				BaseSettingActivity activity = this.activity;
				// If an unlock pattern is stored, the pattern screen is started with 1107.
				// Otherwise the notice dialog is shown with 102. Either way it returns true, which
				// consumes the click.
				if (!TextUtils.isEmpty(SettingData.getAppLockUnlockPattern((ABCCommonSecurityAndPrivacyPrefActivity)activity))) {
					UnlockPatternActivity.startUnlockActivity((ABCCommonSecurityAndPrivacyPrefActivity)activity, null, null, 1107);
				} else {
					LauncherSetting.showNoticesPrefDialog((ABCCommonSecurityAndPrivacyPrefActivity)activity, 102);
				}
				return true;
			case 1:
				activity = this.activity;
				LauncherSetting.showAppChooserAcivity((ABCGestureAndButtonsPrefActivity)activity, preference);
				return false;
			case 0:
				activity = this.activity;
				LauncherSetting.showAppChooserAcivity((ABCGestureAndButtonsPrefActivity)activity, preference);
				return false;
		}
	}
}
