/*
 * Handles the icon-size dialog's button. It reads the bar drawerIconSizeseekBar from the dialog,
 * turns LauncherSetting.getIconProgress into a fraction, stores it, and closes the dialog.
 */
package com.model.s.launcher;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.SeekBar;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

final class IconSizeConfirmListener implements DialogInterface.OnClickListener {
    final Context context;
    final LauncherSetting setting;
    final int type;

    IconSizeConfirmListener(Context context, LauncherSetting setting, int type) {
        this.context = context;
        this.setting = setting;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SeekBar seekBar = ((Dialog) dialog).findViewById(R.id.drawerIconSizeseekBar);
        // A progress of 120 is stored as 1.2f.
        float size = LauncherSetting.getIconProgress(seekBar) / 100f;
        // Type 1 stores the fraction as the dock icon size; any other type stores it as the
        // desktop text size.
        if (type == 1) SettingData.setDockIconSize(context, size);
        else SettingData.setDesktopTextSize(context, size);
        dialog.dismiss();
    }
}
