/*
 * A posted task that starts the launcher model's loader when kind is 2; any other kind does
 * nothing when run.
 */
package com.model.s.launcher;

public final class LauncherModeRunnable implements Runnable {
    public final Launcher launcher;
    public final int kind;

    public LauncherModeRunnable(Launcher launcher, int kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) launcher.getModel().startLoader();
    }
}
