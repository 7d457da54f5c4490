/*
 * Holds only a reference to its enclosing BadgeAppListAdapter$4, set at construction.
 */
package com.model.s.launcher.notificationbadge;

final class BadgeAppListAdapter$4$1 {
    final BadgeAppListAdapter$4 this$1;

    BadgeAppListAdapter$4$1(BadgeAppListAdapter$4 outer) {
        this$1 = outer;
    }
}
