/*
 * Dialog button handler that closes the dialog on any click; all four caseIndex branches call
 * dismiss, and the button index which is never read.
 */
package com.model.s.launcher;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.preference.CheckBoxPreference;

public final class PlainDialogDismissListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public PlainDialogDismissListener(int caseIndex){
        this.caseIndex = caseIndex;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any int, including values above 2, falls to a branch that behaves the same, so caseIndex
        // never changes the outcome.
        switch (caseIndex){
            case 0:
                BitmapDrawable bitmapDrawable = Launcher.sBackgroundIconBelow;
                dialog.dismiss();
                break;
            case 1:
                CheckBoxPreference checkBoxPreference = LauncherSetting.mMissedCallCount;
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
