/*
 * On a long press, shows a rounded Material dialog with the search bar close notice; Remove goes
 * to LauncherDialogClickListener case 0, and Cancel goes to ActivityDialogClickListener case 0,
 * which logs the cancel and dismisses.
 */
package com.model.s.launcher;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

public final class SearchBarLongClickListener implements View.OnLongClickListener {
    public final Launcher launcher;
    public SearchBarLongClickListener(Launcher launcher) {
        this.launcher = launcher;
    }
    @Override
    public final boolean onLongClick(View view) {
        BitmapDrawable bitmapDrawable = launcher.sBackgroundIconBelow;
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(launcher, R.style.LibTheme_MD_Dialog_Round);

        dialogBuilder.setTitle(R.string.search_bar_close_notice_title);

        // 内容
        TextView msgSource = new TextView(launcher);
        msgSource.setText(launcher.getResources().getString(R.string.search_bar_close_notice_message));

        msgSource.setTextSize(15f);
        // Padding is given in pixels, so its size on screen changes with display density.
        msgSource.setPadding(20, 10, 10, 20);

        //如果不是黑夜模式，强制将对话框的内容文字颜色设置为黑色。
        if (!SettingData.getNightModeEnable(launcher)) {
            // In night mode the theme's own text colour is kept.
            msgSource.setTextColor(Color.BLACK);
        }
        dialogBuilder.setView(msgSource);

        dialogBuilder.setPositiveButton(R.string.search_bar_close_notice_remove, new LauncherDialogClickListener(launcher,0));
        dialogBuilder.setNegativeButton(R.string.cancel, new ActivityDialogClickListener(launcher,0)).show();
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }
}
