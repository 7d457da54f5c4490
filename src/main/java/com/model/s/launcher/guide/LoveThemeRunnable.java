package com.model.s.launcher.guide;

import android.content.Intent;

final class LoveThemeRunnable implements Runnable {
    private final QuickSettingActivity activity;
    private final ThemeSelectFragment.ThemeInfo info;

    LoveThemeRunnable(QuickSettingActivity activity, ThemeSelectFragment.ThemeInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        boolean builtIn = "com.model.s10.launcher.androidL".equals(info.themePkg);
        Intent intent = new Intent("com.model.s10.launcher.ACTION_APPLY_THEME");
        intent.putExtra("EXTRA_THEME_PKG", builtIn ? info.themePkg : "com.welrovan.theme." + info.themePkg);
        intent.putExtra("EXTRA_THEME_FILE_NAME", builtIn ? "" : info.themePkg);
        intent.putExtra("EXTRA_THEME_NAME", info.name);
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
        activity.finish();
    }
}
