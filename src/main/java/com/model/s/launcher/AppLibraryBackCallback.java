/*
 * Handles back presses by hiding the launcher's app library; the callback starts disabled, so back
 * presses pass it by until something enables it.
 */
package com.model.s.launcher;

import androidx.activity.OnBackPressedCallback;

final class AppLibraryBackCallback extends OnBackPressedCallback {
    private final Launcher launcher;

    AppLibraryBackCallback(Launcher launcher) {
        super(false);
        this.launcher = launcher;
    }

    @Override
    public void handleOnBackPressed() {
        launcher.hideAppLibrary();
    }
}
