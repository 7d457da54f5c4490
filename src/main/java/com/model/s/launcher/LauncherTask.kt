/*
 * Performs one launcher job per instance, picked by action: reporting to Umeng analytics and
 * ending the process, hiding the notification bar, raising mChayeLoadingLayout, focusing the
 * widgets view, or re-sorting the desktop. The re-sort reads the model's workspace items, turns
 * each drawer app not yet on the desktop into a new shortcut row, and dissolves the folders on
 * later pages. It then sorts the folder contents and the items still in the list by app name. Each
 * one is written to the next free cell of the favorites table from the second page on, and screen
 * rows are inserted as pages fill. Items on the first page and in container -101 are left where
 * they are.
 */
package com.model.s.launcher

import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Process
import android.support.v4.media.SortOutline
import com.umeng.analytics.MobclickAgent
import java.util.Collections

/**
 * Runnable whose behaviour is picked by action; values other than 0 to 4 fall through to focusing
 * the widgets view.
 */
class LauncherTask(
    private val owner: Launcher,
    val action: Int,
) : Runnable {
    /**
     * Every branch runs on the calling thread. In the re-sort branch that means one content
     * provider query per probed cell and one update per placed item.
     */
    override fun run() {
        var position: Int
        when (action) {
            0 -> {
                // Reports the kill to analytics first, since nothing runs after killProcess.
                MobclickAgent.onKillProcess(owner.getApplicationContext())
                Process.killProcess(Process.myPid())
            }
            1 -> owner.hideNotificationBar()

            2 -> {
                // Same as action 0, except the activity itself, not its application context, goes
                // to the analytics call.
                MobclickAgent.onKillProcess(owner)
                Process.killProcess(Process.myPid())
            }
            // The !! throws if mChayeLoadingLayout is null. bringToFront moves it to the end of
            // its parent's child order, so it draws over its siblings.
            3 -> owner.mChayeLoadingLayout!!.bringToFront()

            4 -> {
                val mUri: Uri = LauncherSettings.Favorites.CONTENT_URI_NO_NOTIFICATION
                val contentResolver: ContentResolver = owner.getContentResolver()
                // Screen id of page 0. Together with container -101, it marks the items that the
                // walk below drops from the in-memory list without moving them.
                val workspaceScreenId: Long = owner.mWorkspace!!.getScreenIdForPageIndex(0)
                // A cell index maps to x = index % columns and y = index / columns; with 4 columns,
                // index 9 is cell (1, 2).
                var columns: Int = owner.deviceProfile!!.numColumns.toInt()
                var rows: Int = owner.deviceProfile!!.numRows.toInt()
                Launcher.prepareSort(owner)
                val workspaceItems: ArrayList<ItemInfo> =
                    LauncherModel.sBgDataModel!!.workspaceItems
                val removeFolders: ArrayList<ItemInfo> = ArrayList()
                val removeShortcuts: ArrayList<ItemInfo> = ArrayList()
                val appsShortcuts: ArrayList<ItemInfo> = ArrayList()
                // Walks backwards so removing the current item does not shift the items still to
                // visit.
                var i: Int = workspaceItems.size - 1
                while (i >= 0) {
                    val item: ItemInfo = workspaceItems.get(i)
                    // Every shortcut and every folder's contents are gathered, whatever page they
                    // are on. The list is used only to detect drawer apps that are already on the
                    // desktop.
                    if (item is ShortcutInfo) {
                        appsShortcuts.add(item)
                    } else if (item is FolderInfo) {
                        appsShortcuts.addAll(item.contents)
                    }
                    // Non-folder items on other pages keep their place
                    if (item.screenId != workspaceScreenId && item.container != -101L) {
                        if (item !is FolderInfo) {
                            i--
                            continue
                        }
                        removeFolders.add(item)
                    }
                    // Removal here only touches the in-memory list. First-page items, container
                    // -101 items and first-page folders keep their rows and are never placed again
                    // below.
                    workspaceItems.remove(item)
                    i--
                }

                val toAdds: ArrayList<ItemInfo> = ArrayList<ItemInfo>()
                val alreadyShown: ArrayList<ItemInfo> = ArrayList<ItemInfo>()
                // Every drawer app becomes a candidate shortcut for the first workspace page.
                for (appInfo: AppInfo in owner.mDrawerShowApps!!) {
                    val shortcutInfo = ShortcutInfo(appInfo)
                    toAdds.add(shortcutInfo)
                }

                // Drop drawer apps that already have a shortcut on the workspace
                for (add in toAdds) {
                    var isClear: Boolean = true
                    for (appsShortcut in appsShortcuts) {
                        if (appsShortcut is ShortcutInfo) {
                            val shortcutInfo = appsShortcut
                            // Shortcuts with no intent or no component never count as a match.
                            if (shortcutInfo.intent != null && shortcutInfo.intent!!.getComponent() != null) {
                                if ((add as ShortcutInfo).intent!!.getComponent() != null
                                    && (add as ShortcutInfo).intent!!.getComponent()!!.equals(shortcutInfo.intent!!.component)
                                ) {
                                    isClear = false
                                    break
                                }
                            }
                        }
                    }
                    // Apps matched by component to an existing shortcut are set aside and removed
                    // from toAdds before anything is written.
                    if (!isClear) {
                        alreadyShown.add(add)
                    } else {
                        SortOutline.noteAddedTitle(add.title)
                    }
                }
                // Removal waits until after the loop, since removing from toAdds while iterating
                // it would throw ConcurrentModificationException.
                toAdds.removeAll(alreadyShown)
                for (info in toAdds) {
                    info.container = -100L
                    info.itemType = 0
                    // New items go in at screen 1, cell (0, 0), and are moved to their final cell
                    // by the placement loop below.
                    LauncherModel.addItemToDatabase(owner, info, -100L, 1L, 0, 0)
                }
                // Folders from later pages are dissolved: each child is queued for placement with
                // container -100, then the folder row is deleted.
                for (i in removeFolders.indices) {
                    val folderInfo: FolderInfo = removeFolders.get(i) as FolderInfo
                    for (j in folderInfo.contents.indices) {
                        val content: ShortcutInfo = folderInfo.contents.get(j)
                        // Contents leave their folder for the workspace container before the
                        // folder row is deleted.
                        content.container = -100L
                        removeShortcuts.add(content)
                    }
                    LauncherModel.deleteItemFromDatabase(owner, folderInfo)
                }
                // What remains in workspaceItems (the new shortcuts included, added there by
                // addItemToDatabase) joins the folder contents, and all are sorted by app name together.
                removeShortcuts.addAll(workspaceItems)
                position = 0
                // Placement starts on the screen of page index 1, and screen moves on as new
                // screen rows are inserted.
                var screen: Long = owner.mWorkspace!!.getScreenIdForPageIndex(1)

                // Place the sorted items on free cells from the second page on, adding pages when one is full
                if (removeShortcuts.size > 0) {
                    // Sorting by getAppNameComparator makes the free cells fill in name order
                    // across the folder contents and the remaining items together.
                    Collections.sort(removeShortcuts, LauncherModel.getAppNameComparator())
                    // index is the cell number on the current screen. It carries over between
                    // items, so each search starts just after the previous item's cell.
                    var index: Int = 0
                    while (position < removeShortcuts.size) {
                        var cursor: Cursor? = null
                        val info: ItemInfo = removeShortcuts.get(position)
                        var x: Int = 0
                        var y: Int = 0
                        while (true) {
                            // On the iOS style layout one row per page stays free, so a 4x5 grid
                            // holds 16 items instead of 20; once full a new screen row is inserted
                            // with id screen + 1.
                            if (index >= (if (Utilities.IS_IOS_LAUNCHER) (rows - 1) * columns else columns * rows)) {
                                val screenValues: ContentValues = ContentValues()
                                // For example, when screen 3 is full, a row with _id 4 and
                                // screenRank 3 is inserted and the search restarts at cell 0 of
                                // screen 4.
                                val newScreenId: Long = (screen + 1)
                                screenValues.put("_id", newScreenId)
                                screenValues.put("screenRank", screen)
                                contentResolver.insert(LauncherSettings.WorkspaceScreens.CONTENT_URI, screenValues)
                                screen = newScreenId
                                index = 0
                            }
                            x = index % columns
                            y = index / columns
                            // The query finds any row whose span covers cell (x, y). An item at
                            // cellX 0 with spanX 2 matches x = 1, since 0 <= 1 and 0 > 1 - 2.
                            cursor = contentResolver.query(
                                mUri, null, "screen= ? and cellX <= ? and cellX > ? - spanX and cellY <= ? and cellY > ? - spanY",
                                arrayOf(java.lang.String.valueOf(screen), java.lang.String.valueOf(x), java.lang.String.valueOf(x), java.lang.String.valueOf(y), java.lang.String.valueOf(y)), null
                            )
                            // A cell is taken as free when no row is there or its itemType is not
                            // one of 5, 2, -4 or -2; otherwise index skips ahead by that item's
                            // spanX.
                            if (!cursor!!.moveToNext()
                                || cursor!!.getInt(cursor!!.getColumnIndexOrThrow("itemType")) != 5
                                && cursor!!.getInt(cursor!!.getColumnIndexOrThrow("itemType")) != 2
                                && cursor!!.getInt(cursor!!.getColumnIndexOrThrow("itemType")) != -4
                                && cursor!!.getInt(cursor!!.getColumnIndexOrThrow("itemType")) != -2
                            ) {
                                break
                            }
                            // Only the first matching row's spanX is used for the skip. The cursor
                            // is closed before the next query opens a new one.
                            val spanX: Int = cursor!!.getInt(cursor!!.getColumnIndexOrThrow("spanX"))
                            index += spanX
                            cursor!!.close()
                        }
                        val values: ContentValues = ContentValues()
                        values.put("screen", screen)
                        values.put("cellX", x)
                        values.put("cellY", y)
                        val container = info.container
                        // A container of 0 is left unchanged in the database, so only a changed
                        // container such as -100 is written.
                        if (container != 0L) {
                            values.put("container", container)
                        }
                        // Writes the chosen screen and cell to the item's own row, found by its
                        // id.
                        contentResolver.update(
                            mUri, values, "_id= ?",
                            arrayOf(java.lang.String.valueOf(info.id))
                        )
                        // Closes the cursor of the query that found the free cell and ended the
                        // search.
                        cursor!!.close()
                        // Both counters advance. index moves past the cell just filled, because
                        // that row only blocks later searches if its itemType is one of the
                        // checked ones.
                        position++
                        index++
                    }
                }
                // Runs follow-up work on another thread once every row has been updated.
                Thread(KillProcessRunnable(this, 4)).start()
            }
            else -> owner.mWidgetsView.requestFocus()
        }
    }
}
