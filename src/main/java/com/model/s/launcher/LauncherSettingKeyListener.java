/*
 * Dialog key listener that reports every key event, both down and up and for any key, to
 * LauncherSetting.onDialogKey.
 */
package com.model.s.launcher;

import android.content.DialogInterface;
import android.view.KeyEvent;

final public class LauncherSettingKeyListener implements DialogInterface.OnKeyListener{
    public final LauncherSetting setting;

    public LauncherSettingKeyListener(LauncherSetting setting) {
        this.setting = setting;
    }

    @Override
    final public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        LauncherSetting.onDialogKey(this.setting);
        // Returning false leaves the event unconsumed, so the dialog's default key handling still
        // runs.
        return false;
    }
}
