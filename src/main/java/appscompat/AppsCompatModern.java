/*
 * Resolves activities through the LauncherApps system service for the user handle carried by the
 * GridSpacingDecoration argument. Like the legacy resolver, a successful resolve returns a new
 * instance that shares the service and holds the match. getIcon then asks for an icon at the
 * caller's display density.
 */
package appscompat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.graphics.drawable.Drawable;

import decoration.GridSpacingDecoration;

public class AppsCompatModern extends AppsCompat {
    private final LauncherApps launcherApps;
    private LauncherActivityInfo info;

    public AppsCompatModern(Context context) {
        launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
    }

    @Override
    public AppsCompat resolveActivity(Intent intent, GridSpacingDecoration user) {
        // user.handle picks whose activities are searched, so user must not be null. A null result
        // is passed on to the caller as null.
        LauncherActivityInfo found = launcherApps.resolveActivity(intent, user.handle);
        if (found == null) {
            return null;
        }
        AppsCompatModern resolved = new AppsCompatModern(launcherApps);
        resolved.info = found;
        return resolved;
    }

    private AppsCompatModern(LauncherApps launcherApps) {
        this.launcherApps = launcherApps;
    }

    @Override
    public Drawable getIcon(Context context) {
        // densityDpi comes from the caller's resources and picks the icon density, for example 480
        // on an xxhdpi screen.
        return info.getIcon(context.getResources().getDisplayMetrics().densityDpi);
    }
}
