/*
 * Wraps a platform LauncherActivityInfo, forwarding each getter and turning its UserHandle into a
 * UserHandleCompat.
 */
package com.model.s.launcher.compat;

import android.content.ComponentName;
import android.content.pm.LauncherActivityInfo;
import android.graphics.drawable.Drawable;

/** A launchable activity of an app. */
public class LauncherActivityInfoCompat {
    private final LauncherActivityInfo mInfo;

    /**
     * Package-private, so instances are created inside this package, as LauncherAppsCompat does.
     */
    LauncherActivityInfoCompat(LauncherActivityInfo info) {
        mInfo = info;
    }

    public ComponentName getComponentName() {
        return mInfo.getComponentName();
    }

    public CharSequence getLabel() {
        return mInfo.getLabel();
    }

    public Drawable getIcon(int density) {
        return mInfo.getIcon(density);
    }

    public UserHandleCompat getUser() {
        // A new wrapper is made on every call, so compare users with equals rather than ==.
        return UserHandleCompat.fromUser(mInfo.getUser());
    }
}
