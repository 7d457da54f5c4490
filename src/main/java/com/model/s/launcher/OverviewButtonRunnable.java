/*
 * Built by WallpaperSettingsClickListener with a kind code. run looks up the launcher through that
 * listener only when it runs, and any kind other than 10 or 11 does nothing.
 */
package com.model.s.launcher;

/** A job run after an overview button's press animation, picked by kind: 10 opens the wallpapers, 11 the settings. */
public class OverviewButtonRunnable implements Runnable {
    private final WallpaperSettingsClickListener owner;
    private final int kind;

    public OverviewButtonRunnable(WallpaperSettingsClickListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        Launcher launcher = owner.getOuter();
        if (kind == 10) {
            com.welrovan.theme.store.KKStoreTabHostActivity.startTab(launcher, "WALLPAPER", 0, false);
        } else if (kind == 11) {
            LauncherSetting.startLauncherSetting(launcher);
        }
    }
}
