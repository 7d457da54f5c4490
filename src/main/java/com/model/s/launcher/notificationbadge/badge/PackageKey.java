/*
 * A mutable package key refilled from an item. Only a ShortcutInfo with a target component yields
 * a package; anything else sets the package to null and returns false.
 */
package com.model.s.launcher.notificationbadge.badge;

import android.content.ComponentName;

import com.model.s.launcher.ItemInfo;
import com.model.s.launcher.ShortcutInfo;

public class PackageKey {
    public String mPackageName;

    public PackageKey(String packageName) {
        mPackageName = packageName;
    }

    public boolean updateFromItemInfo(ItemInfo info) {
        ComponentName cn = info instanceof ShortcutInfo ? ((ShortcutInfo) info).getTargetComponent() : null;
        mPackageName = cn == null ? null : cn.getPackageName();
        return mPackageName != null;
    }
}
