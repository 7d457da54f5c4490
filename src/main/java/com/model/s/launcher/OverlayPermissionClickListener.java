/*
 * Dialog button handler whose caseIndex picks one of three actions on the stored activity: 0
 * forwards to Launcher.onNoticeDialogClick, 1 opens the system screen that grants this package the
 * overlay permission, and any other value opens a yes/no restore confirmation on a
 * LauncherSetting.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.provider.Settings;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s10.launcher.R;

public final class OverlayPermissionClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int caseIndex;
    public OverlayPermissionClickListener(Activity activity, int caseIndex){
        this.caseIndex = caseIndex;
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (caseIndex){
            case 0:
                Launcher launcher = (Launcher) activity;
                Launcher.onNoticeDialogClick(launcher, dialog);
                break;
            case 1:
                CheckBoxPreference checkBoxPreference = LauncherSetting.mMissedCallCount;
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName()));
                try {
                    // Request code 2112 marks this result in the activity's onActivityResult; if
                    // the screen cannot be started, a long toast reports it and the dialog still
                    // closes.
                    activity.startActivityForResult(intent, 2112);
                } catch (Exception e) {
                    Toast.makeText(activity, R.string.go_to_overlay_permission_fail, Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
                break;
            default:
                checkBoxPreference = LauncherSetting.mMissedCallCount;
                LauncherSetting setting1 = (LauncherSetting) activity;
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(setting1);
                // The pressed button index is passed on to RestoreConfirmClickListener; the No
                // button has no listener, so it only closes the dialog.
                dialogBuilder.setTitle(R.string.pref_more_restore_title).setMessage(R.string.pref_more_restore_item_context).setPositiveButton(R.string.yes, new RestoreConfirmClickListener(setting1, which)).
                        setNegativeButton(R.string.no, (DialogInterface.OnClickListener) null).show();
                break;
        }
    }
}
