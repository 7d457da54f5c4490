package com.model.s.launcher.guide;

import android.content.Intent;

final class XdroidThemeRunnable implements Runnable {
    private final QuickSettingActivity activity;
    private final ThemeSelectFragment.ThemeInfo info;

    XdroidThemeRunnable(QuickSettingActivity activity, ThemeSelectFragment.ThemeInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        Intent intent = new Intent("com.model.s10.launcher.ACTION_APPLY_THEME");
        intent.putExtra("EXTRA_THEME_PKG", info.themePkg);
        intent.putExtra("EXTRA_THEME_FILE_NAME", "");
        intent.putExtra("EXTRA_THEME_NAME", info.name);
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
        activity.finish();
    }
}
