/*
 * Visits items and sets one package's badge count on their icons. The PackageKey and the bound set
 * are shared with the caller: the key is refilled from each item, and an item is badged only when
 * its package matches and it is new to the set.
 */
package com.model.s.launcher;

import android.view.View;

import com.model.s.launcher.notificationbadge.badge.PackageKey;

import java.util.HashSet;

public class BadgeCountOperator implements Workspace.ItemOperator {
    private final int mCount;
    private final PackageKey mKey;
    private final String mPackageName;
    private final HashSet<ItemInfo> mBound;

    public BadgeCountOperator(int count, Object host, PackageKey key, String packageName, HashSet<ItemInfo> bound) {
        mCount = count;
        mKey = key;
        mPackageName = packageName;
        mBound = bound;
    }

    @Override
    public boolean evaluate(ItemInfo info, View view, View parent) {
        if (mKey.updateFromItemInfo(info) && mKey.mPackageName.equals(mPackageName) && mBound.add(info)
                && view instanceof BubbleTextView) {
            ((BubbleTextView) view).setBadgeCount(mCount);
        }
        return false;
    }
}
