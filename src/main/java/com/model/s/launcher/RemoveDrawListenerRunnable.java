/*
 * Detaches an OnDrawListener from the launcher's workspace when run with kind 3; any other kind
 * does nothing.
 */
package com.model.s.launcher;

import android.view.ViewTreeObserver;

public final class RemoveDrawListenerRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object target;

    public RemoveDrawListenerRunnable(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind != 3) return;
        LauncherModel.Callbacks callbacks = LauncherAppState.getInstance(LauncherApplication.getContext()).getModel().getCallbacks();
        // Skipped when the model's callbacks are not a Launcher or its workspace is not set;
        // target must be an OnDrawListener or the cast throws.
        if (callbacks instanceof Launcher && ((Launcher) callbacks).mWorkspace != null) {
            ((Launcher) callbacks).mWorkspace.getViewTreeObserver().removeOnDrawListener((ViewTreeObserver.OnDrawListener) target);
        }
    }
}
