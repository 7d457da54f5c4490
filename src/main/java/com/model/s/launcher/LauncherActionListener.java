/*
 * Click handler for a launcher dialog button: every click dismisses the dialog, and kind 0 then
 * opens the launcher settings.
 */
package com.model.s.launcher;

import android.view.View;

import com.model.s.launcher.dialog.MaterialDialog;

public final class LauncherActionListener implements View.OnClickListener {
    public final Launcher launcher;
    public final MaterialDialog dialog;
    public final int kind;

    public LauncherActionListener(Launcher launcher, MaterialDialog dialog, int kind) {
        this.launcher = launcher;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Dismissal comes first, so any other kind only closes the dialog.
        if (kind == 0) LauncherSetting.startLauncherSetting(launcher);
    }
}
