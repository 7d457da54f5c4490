/*
 * Orders shortcuts: kind 1 puts the latest first install first, and any other kind sorts titles
 * with the locale-aware name comparator.
 */
package com.model.s.launcher;

import java.util.Comparator;

final class LauncherModelComparator implements Comparator<ShortcutInfo> {
    private final int kind;

    LauncherModelComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(ShortcutInfo a, ShortcutInfo b) {
        if (kind == 1) return Long.compare(b.firstInstallTime, a.firstInstallTime);
        return LauncherModel.getAppNameComparator().compare(a, b);
    }
}
