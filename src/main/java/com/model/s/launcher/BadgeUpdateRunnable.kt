/*
 * Runs one of two jobs fixed by the constructor used: the key constructor sets action 0 and the
 * finish constructor sets action 1, so action is never anything else. For action 0, missCount is
 * the badge count applied to matching desktop and drawer icons; for action 1, it is the page to
 * snap to before the delayed follow-up. Each surface gets its own PackageKey and bound set, which
 * both of its passes use.
 */
package com.model.s.launcher

import com.model.s.launcher.notificationbadge.badge.PackageKey

/**
 * Runnable with two uses: action 0 refreshes badge counts for one package, action 1 snaps to a
 * page then runs a follow-up.
 */
internal class BadgeUpdateRunnable : Runnable {
    val action: Int
    val outer: Launcher
    val missCount:Int
    val payload:Any?

    constructor(outer: Launcher, pkey: String?, missCount: Int) {
        action = 0
        this.outer = outer
        // payload holds the package key string for action 0 and the finish runnable for action 1.
        payload = pkey
        this.missCount = missCount
    }

    constructor(outer: Launcher, missCount: Int, finish: Runnable?) {
        action = 1
        this.outer = outer
        this.missCount = missCount
        payload = finish
    }

    override fun run() {
        when (action) {
            0 -> {
                val workspace = outer.mWorkspace
                val str = payload as String?
                if (workspace != null) {
                    if (str != null) {
                        // The key is split on ';' and needs at least two parts; only the first is
                        // used. For example "pkg;user" gives pkg.
                        val pkeys: Array<String?> = str
                            .split(";").dropLastWhile { it.isEmpty() }.toTypedArray()
                        // Trailing empty parts are dropped first, so "pkg;" splits to a single
                        // part and is ignored, while "pkg;user;" gives two.
                        if (pkeys.size >= 2) {
                            val pkey = pkeys[0]
                            // The key starts empty, and the operators refill it from each item
                            // they visit.
                            val packageKey = PackageKey(null)
                            // The set is shared by the two passes so an item handled in the first
                            // pass is not bound again in the second.
                            val alreadyBoundPkeys = HashSet<ItemInfo?>()
                            // The first pass covers folder contents and the second covers items
                            // placed directly.
                            workspace.mapOverItems(
                                true,
                                BadgeCountOperator(missCount, workspace, packageKey, pkey, alreadyBoundPkeys)
                            )
                            workspace.mapOverItems(
                                false,
                                WorkspaceTopLevelBadgeCountOperator(missCount, workspace, packageKey, pkey, alreadyBoundPkeys)
                            )
                        }
                    }
                }

                // The app drawer is updated the same way as the workspace, with its own set of
                // bound items.
                val appsCustomizePage = outer.mAppsCustomizeContent
                // The drawer block stands outside the workspace check, so the drawer is still
                // updated when the workspace is null.
                when {
                    appsCustomizePage != null -> {
                        if (str != null) {
                            val pkeys: Array<String?> = str
                                .split(";").dropLastWhile { it.isEmpty() }.toTypedArray()
                            if (pkeys.size >= 2) {
                                val pkey = pkeys[0]
                                val packageKey = PackageKey(null)
                                val alreadyBoundPkeys = HashSet<ItemInfo?>()
                            // As on the desktop, the folder pass runs first and the top-level pass
                            // second, both sharing this set.
                            appsCustomizePage.mapOverItems(
                                true,
                                DrawerBadgeCountOperator(missCount, appsCustomizePage, packageKey, pkey, alreadyBoundPkeys)
                            )
                            appsCustomizePage.mapOverItems(
                                false,
                                DrawerTopLevelBadgeCountOperator(missCount, appsCustomizePage, packageKey, pkey, alreadyBoundPkeys)
                            )
                            }
                        }
                    }
                }
            }
            1 -> {
                val workspace = outer.mWorkspace
                // When the workspace is null, neither the snap nor the follow-up happens.
                if (workspace != null) {
                    // missCount is used as a page index here; the snap is skipped on the iOS
                    // style, but the follow-up is still posted.
                    if (!Utilities.IS_IOS_LAUNCHER) workspace.snapToPage(missCount)
                    // The finish runnable runs 500 ms later.
                    workspace.postDelayed(payload as Runnable?, 500)
                }
            }
        }
    }

}
