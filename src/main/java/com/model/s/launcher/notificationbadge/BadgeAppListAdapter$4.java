/*
 * Holds only a reference to its enclosing BadgeAppListAdapter, set at construction.
 */
package com.model.s.launcher.notificationbadge;

final class BadgeAppListAdapter$4 {
    final BadgeAppListAdapter this$0;

    BadgeAppListAdapter$4(BadgeAppListAdapter adapter) {
        this$0 = adapter;
    }
}
