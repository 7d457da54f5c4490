/*
 * A Runnable whose work depends on kind: only kind 6 does anything, building the blurred wallpaper
 * through WallpaperUtils with the application context.
 */
package com.model.s.launcher;

import com.welrovan.theme.store.util.WallpaperUtils;

public final class FolderTask implements Runnable {
    public final Object owner;
    public final int kind;

    public FolderTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) WallpaperUtils.buildWallpaperBlur(LauncherApplication.getContext());
    }
}
