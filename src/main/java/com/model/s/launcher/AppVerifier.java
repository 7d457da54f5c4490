/*
 * Compares the running package name with the package of the generated R class and finishes the
 * launcher activity when the two differ.
 */
package com.model.s.launcher;

import com.model.s10.launcher.R;

/** Checks that the launcher runs under its own application id; a renamed copy is closed. */
public class AppVerifier {
    private final Launcher mLauncher;

    AppVerifier(Launcher launcher) {
        mLauncher = launcher;
    }

    public void verityApplication() {
        if (!mLauncher.getPackageName().equals(R.class.getPackage().getName())) mLauncher.finish();
    }
}
