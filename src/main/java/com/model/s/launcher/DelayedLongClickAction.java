/*
 * Opens the system chooser for apps that handle ACTION_SET_WALLPAPER, titled with the wallpaper
 * button text, from the launcher registered as the model's callbacks.
 */
package com.model.s.launcher;

import android.content.Intent;

import com.model.s10.launcher.R;

public final class DelayedLongClickAction implements Runnable {

    public DelayedLongClickAction(Object owner, int kind) {
    }

    @Override
    public void run() {
        Launcher launcher = (Launcher) LauncherAppState.getInstanceNoCreate().getModel().getCallbacks();
        if (launcher == null) return;
        launcher.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER),
                launcher.getString(R.string.wallpaper_button_text)));
    }
}
