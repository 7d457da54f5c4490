/*
 * Saves an empty theme file name, the chosen theme's package and the "theme changed" flag, then
 * sends the apply broadcast with the package unchanged.
 */
package com.model.s.launcher.guide;

import com.model.s.launcher.setting.data.SettingData;

final class DefaultThemeRunnable extends XdroidThemeRunnable {
    DefaultThemeRunnable(QuickSettingActivity activity, ThemeSelectFragment.ThemeInfo info) {
        super(activity, info);
    }

    @Override
    public void run() {
        SettingData.setThemeFileName(activity, "");
        SettingData.setThemePackageName(activity, info.themePkg);
        SettingData.setPrefHadChangeTheme(activity, true);
        // The settings are written before super.run(), which sends the broadcast and finishes the
        // activity.
        super.run();
    }
}
