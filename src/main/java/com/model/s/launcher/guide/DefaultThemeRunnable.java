package com.model.s.launcher.guide;

import android.content.Intent;

import com.model.s.launcher.setting.data.SettingData;

final class DefaultThemeRunnable implements Runnable {
    private final QuickSettingActivity activity;
    private final ThemeSelectFragment.ThemeInfo info;

    DefaultThemeRunnable(QuickSettingActivity activity, ThemeSelectFragment.ThemeInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        SettingData.setThemeFileName(activity, "");
        SettingData.setThemePackageName(activity, info.themePkg);
        SettingData.setPrefHadChangeTheme(activity, true);
        Intent intent = new Intent("com.model.s10.launcher.ACTION_APPLY_THEME");
        intent.putExtra("EXTRA_THEME_PKG", info.themePkg);
        intent.putExtra("EXTRA_THEME_FILE_NAME", "");
        intent.putExtra("EXTRA_THEME_NAME", info.name);
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
        activity.finish();
    }
}
