/*
 * Confirm button of a restore dialog: closes the dialog, then restores the backup at the index
 * fixed when the listener was built.
 */
package com.model.s.launcher;

import android.content.DialogInterface;

public final class RestoreConfirmClickListener implements DialogInterface.OnClickListener {
    private final LauncherSetting setting;
    private final int index;

    public RestoreConfirmClickListener(LauncherSetting setting, int index) {
        this.setting = setting;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        LauncherSetting.restoreBackup(setting, index);
    }
}
