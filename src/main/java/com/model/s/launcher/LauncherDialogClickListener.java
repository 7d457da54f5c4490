/*
 * Dialog button handler that passes the launcher and dialog to a static Launcher method chosen by
 * caseIndex: 0 goes to onRemoveSearchBarClick, 1 to onConfirmDialogClick, and any other value to
 * onPromptDialogClick.
 */
package com.model.s.launcher;

import android.content.DialogInterface;

public final class LauncherDialogClickListener implements DialogInterface.OnClickListener {
    public final Launcher launcher;
    public final int caseIndex;
    public LauncherDialogClickListener(Launcher launcher,int caseIndex) {
        this.caseIndex = caseIndex;
        this.launcher = launcher;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (caseIndex){
            case 0:
                Launcher.onRemoveSearchBarClick(launcher, dialog);
                break;
            case 1:
                Launcher.onConfirmDialogClick(launcher, dialog);
                break;
            default:
                Launcher.onPromptDialogClick(launcher, dialog);
                break;
        }
    }
}
