package com.model.s.launcher.setting.pref;

import android.app.Activity;
import android.preference.Preference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s.launcher.locker.ChooseLockPattern;
import com.model.s10.launcher.R;

final class LockPatternOrHelpClickListener implements Preference.OnPreferenceClickListener {
    final Activity activity;
    final int kind;

    LockPatternOrHelpClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (kind == 2) {
            new MaterialAlertDialogBuilder(activity).setTitle(R.string.pref_desktop_how_to_add_desktop_title)
                    .setMessage(R.string.pref_desktop_how_to_add_desktop_content).show();
        } else if (kind == 1) {
            ChooseLockPattern.startChooseLockActivity(activity, 1100);
        }
        return false;
    }
}
