/*
 * Dialog button handler that routes a click by caseIndex: 0 makes the launcher the default from a
 * settings dialog, 1 forwards to Launcher.onChoiceDialogClick, and any other value forwards to
 * LauncherSetting.onSettingDialogClick.
 */
package com.model.s.launcher;

import android.content.DialogInterface;

import com.model.s.launcher.util.Slog;

public final class DefaultLauncherClickListener implements DialogInterface.OnClickListener{
    public final int caseIndex;
    public final Object target;
    public DefaultLauncherClickListener(Object target,int caseIndex){
        this.caseIndex = caseIndex;
        this.target = target;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (caseIndex){
            case 0:
                // For case 0 the target is a LauncherSetting$5, and the LauncherSetting it belongs
                // to is taken from its outer field.
                LauncherSetting launcherSetting = ((LauncherSetting$5) target).outer;
                int level = Slog.sLevel;

                try {
                    LauncherSetting.makeDefaultLauncherPre(launcherSetting);
                    LauncherSetting.updateDefaultLauncherPref(launcherSetting,false);
                    dialog.dismiss();
                } catch (Exception e) {
                }
                break;
            case 1:
                Launcher.onChoiceDialogClick((Launcher) target, dialog, which);
                break;
            default:
                LauncherSetting.onSettingDialogClick((LauncherSetting) target, dialog);
                break;
        }
    }
}
