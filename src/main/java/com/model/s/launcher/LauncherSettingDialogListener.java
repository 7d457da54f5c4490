/*
 * Dialog button handler that forwards clicks to a LauncherSetting static method chosen by type.
 * Type 0 goes to onDialogConfirm and any other value goes to onDialogChoice.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.content.DialogInterface;

final public class LauncherSettingDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final LauncherSetting setting;
    public final Activity activity;

    public LauncherSettingDialogListener(LauncherSetting setting,
                                         Activity activity,
                                         int type) {
        this.type = type;
        this.setting = setting;
        this.activity = activity;
    }

    @Override
    final public void onClick(DialogInterface dialog, int which) {
        // The index of the pressed button is not passed on; both handlers receive only the
        // setting, the activity and the dialog.
        switch (type){
            case 0:
                LauncherSetting.onDialogConfirm(this.setting, this.activity, dialog);
                break;
            default:
                LauncherSetting.onDialogChoice(this.setting, this.activity, dialog);
                break;
        }
    }
}
