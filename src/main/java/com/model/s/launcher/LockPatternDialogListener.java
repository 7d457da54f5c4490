/*
 * Dialog button handler that, for type 101 or 102, starts the lock-pattern chooser with a code
 * derived from the type, then dismisses the dialog.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.CheckBoxPreference;

import com.model.s.launcher.locker.ChooseLockPattern;

final public class LockPatternDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Activity activity;

    public LockPatternDialogListener(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    final public void onClick(DialogInterface dialog, int which) {
        CheckBoxPreference cp = LauncherSetting.mMissedCallCount;
        // Any other type starts nothing, but the dialog is still dismissed below.
        switch (type){
            case 101:
                ChooseLockPattern.startChooseLockActivity(
                    this.activity,
                    Utilities.IS_IOS_LAUNCHER ? 1108 : 1102
                );
                break;
            case 102:
                ChooseLockPattern.startChooseLockActivity(this.activity, 1107);
                break;
        }
        dialog.dismiss();
    }
}
