/*
 * Resolves activities through PackageManager. An instance built from a Context acts as a resolver
 * and has no info. Each successful resolveActivity call returns a separate instance that shares
 * the package manager and holds the match. Only that second kind can answer getIcon.
 */
package appscompat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import decoration.GridSpacingDecoration;

public class AppsCompatLegacy extends AppsCompat {
    private final PackageManager packageManager;
    /**
     * Set only on instances returned by resolveActivity; it stays null on instances built from a
     * Context.
     */
    private ResolveInfo info;

    public AppsCompatLegacy(Context context) {
        packageManager = context.getPackageManager();
    }

    @Override
    public AppsCompat resolveActivity(Intent intent, GridSpacingDecoration user) {
        // Flags 0 apply no extra match filtering. A null result means no activity handles the
        // intent, and the caller gets null instead of an instance.
        ResolveInfo found = packageManager.resolveActivity(intent, 0);
        if (found == null) {
            return null;
        }
        AppsCompatLegacy resolved = new AppsCompatLegacy(packageManager);
        resolved.info = found;
        return resolved;
    }

    private AppsCompatLegacy(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    @Override
    public Drawable getIcon(Context context) {
        // Precondition: call this only on an instance returned by resolveActivity, because info is
        // null on every other instance.
        return info.loadIcon(packageManager);
    }
}
