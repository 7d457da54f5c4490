/*
 * Dialog button handler that closes the dialog on any click; every caseIndex value leads to the
 * same dismiss.
 */
package com.model.s.launcher;

import android.content.DialogInterface;
import android.preference.CheckBoxPreference;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public DialogDismissListener(int caseIndex){
        this.caseIndex = caseIndex;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index which is never read, so each button behaves the same.
        switch (caseIndex){
            case 0:
                CheckBoxPreference checkBoxPreference = LauncherSetting.mMissedCallCount;
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
