package com.model.s.launcher;

import android.content.DialogInterface;

final class SetDefaultLauncherListener implements DialogInterface.OnClickListener {
    final LauncherSetting$5 host;
    final int kind;

    SetDefaultLauncherListener(LauncherSetting$5 host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LauncherSetting.makeDefaultLauncherPre(host.outer);
    }
}
