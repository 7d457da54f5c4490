/*
 * Dialog button handler with three modes fixed at construction. The first constructor always sets
 * type 1, which turns on the swipe-down gesture: it sets Workspace.mSwipeGestureOn, stores "1" for
 * the gesture, checks the target preference and then disables and unchecks the other preference.
 * The second constructor takes an explicit type: 0 forwards the click to LauncherSetting, and any
 * other value saves the icon scale through DesktopPrefActivity.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.setting.pref.BaseSettingActivity;
import com.model.s.launcher.setting.pref.DesktopPrefActivity;

final public class SettingDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Activity activity;
    public final Object target;
    public final Preference preference;


    /**
     * Only type 1 casts target to CheckBoxPreference, so this constructor fixes the type to match.
     */
    public SettingDialogListener(Activity activity, CheckBoxPreference target,
                                 CheckBoxPreference preference) {
        this.type = 1;
        this.activity = activity;
        this.target = target;
        this.preference = preference;
    }

    /**
     * For type 0, target is cast to LauncherSetting; for any other value it is cast to
     * DesktopPrefActivity, so the caller must pass the matching subclass.
     */
    public SettingDialogListener(BaseSettingActivity target,
                                 Preference preference,
                                 Activity activity,
                                 int type) {
        this.type = type;
        this.target = target;
        this.preference = preference;
        this.activity = activity;
    }

    @Override
    final public void onClick(DialogInterface dialog, int i) {
        Preference prefer = preference;
        Activity a = activity;
        Object fg = this.target;

        switch (type) {
            case 0:
                LauncherSetting settings = (LauncherSetting)fg;
                LauncherSetting.onPreferenceDialogClick(settings, prefer, a, dialog);
                break;
            case 1:
                CheckBoxPreference cp = LauncherSetting.mMissedCallCount;
                CheckBoxPreference checkBoxPreference = (CheckBoxPreference)prefer;
                // The static flag is set before the preference is saved, so the workspace reacts
                // to swipes at once without rereading settings.
                Workspace.mSwipeGestureOn = true;
                SettingData.setGuestureAction(a, "pref_guesture_swipe_down", "1");
                ((CheckBoxPreference) fg).setChecked(true);
                // The second preference may be null; in that case only the target is updated.
                if (checkBoxPreference != null) {
                    checkBoxPreference.setEnabled(false);
                    checkBoxPreference.setChecked(false);
                }
                dialog.dismiss();
                break;
            default:
                DesktopPrefActivity desktopPrefActivity = (DesktopPrefActivity)fg;
                // This branch does not dismiss the dialog itself; the dialog is passed to
                // saveIconScale along with the preference and activity.
                DesktopPrefActivity.saveIconScale(desktopPrefActivity, prefer, a, dialog);
                break;
        }
    }
}
