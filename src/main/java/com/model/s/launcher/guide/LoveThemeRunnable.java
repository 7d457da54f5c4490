/*
 * Applies a chosen theme by sending an apply-theme broadcast to this app's own package, then
 * closes the quick setting activity. The subclasses only change which package counts as built in,
 * or add settings writes before run.
 */
package com.model.s.launcher.guide;

import android.content.Intent;

class LoveThemeRunnable implements Runnable {
    final QuickSettingActivity activity;
    final ThemeSelectFragment.ThemeInfo info;
    /** The package applied as is; any other is a theme file of com.welrovan.theme. (null: every package as is). */
    private final String builtInPkg;

    LoveThemeRunnable(QuickSettingActivity activity, ThemeSelectFragment.ThemeInfo info) {
        this(activity, info, "com.model.s10.launcher.androidL");
    }

    LoveThemeRunnable(QuickSettingActivity activity, ThemeSelectFragment.ThemeInfo info, String builtInPkg) {
        this.activity = activity;
        this.info = info;
        this.builtInPkg = builtInPkg;
    }

    @Override
    public void run() {
        // Example with the default builtInPkg: themePkg "Nature love" is not built in, so it is
        // sent as "com.welrovan.theme.Nature love" with file name "Nature love". themePkg equal to
        // builtInPkg is sent as it is, with an empty file name.
        boolean builtIn = builtInPkg == null || builtInPkg.equals(info.themePkg);
        Intent intent = new Intent("com.model.s10.launcher.ACTION_APPLY_THEME");
        intent.putExtra("EXTRA_THEME_PKG", builtIn ? info.themePkg : "com.welrovan.theme." + info.themePkg);
        intent.putExtra("EXTRA_THEME_FILE_NAME", builtIn ? "" : info.themePkg);
        intent.putExtra("EXTRA_THEME_NAME", info.name);
        // setPackage limits delivery to receivers in this app.
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
        activity.finish();
    }
}
