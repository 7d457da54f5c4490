/*
 * Drawer form of BadgeCountOperator; all five constructor values go straight to the parent and
 * nothing is added.
 */
package com.model.s.launcher;

import com.model.s.launcher.notificationbadge.badge.PackageKey;

import java.util.HashSet;

public class DrawerBadgeCountOperator extends BadgeCountOperator {
    public DrawerBadgeCountOperator(int count, AppsCustomizePagedView host, PackageKey key, String packageName, HashSet<ItemInfo> bound) {
        super(count, host, key, packageName, bound);
    }
}
