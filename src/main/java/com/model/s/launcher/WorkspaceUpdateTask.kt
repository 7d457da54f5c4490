/*
 * Runs one launcher job chosen by action; the last branch repacks the workspace and restarts. It
 * copies the in-memory workspace items, leaves those on the first page or in container -101 where
 * they are, and splits the rest into folders and other items. Folders, then the other items, each
 * sorted by app name, are written into the favorites provider cell by cell from page index 1,
 * sharing screenId and cellIndex. Occupied cells are found by querying stored rows, and full pages
 * get new screen rows. The process is then killed.
 */
package com.model.s.launcher

import android.content.ContentValues
import android.database.Cursor
import android.os.Process
import com.umeng.analytics.MobclickAgent
import java.util.ArrayList
import java.util.Collections

/**
 * Runnable whose behaviour depends on action: 0 builds page hardware layers, 1 rebinds updated
 * packages, 2 binds common items, anything else rearranges the workspace and kills the process.
 */
internal class WorkspaceUpdateTask : Runnable {
    private val launcher: Launcher
    /**
     * Picks the branch taken in run; it is fixed at construction.
     */
    val action: Int

    constructor(launcher: Launcher, action: Int) {
        this.launcher = launcher
        this.action = action
    }

    /**
     * Tests action against 0, 1 and 2 in turn; any other value, negative ones included, takes the
     * rearrange branch, which does not return normally because it ends by killing the current
     * process.
     */
    override fun run() {
        if (this.action == 0) {
            if (launcher.mWorkspace != null) {
                launcher.mWorkspace!!.buildPageHardwareLayers()
            }
        } else if (this.action == 1) {
            // Binds the list handed back by Launcher.takePackagesUpdated before
            // reloadWorkspaceCells runs.
            launcher.bindPackagesUpdated(Launcher.takePackagesUpdated(this.launcher))

            Launcher.reloadWorkspaceCells(this.launcher)
        } else if (this.action == 2) {
            launcher.bindCommonItems(LauncherProvider.mCommonFavorite)
            Launcher.getAppVerifier(this.launcher).verityApplication()
        } else {
            // Rearranges the workspace items onto the pages after the first one, then restarts the process
            val uri = LauncherSettings.Favorites.CONTENT_URI_NO_NOTIFICATION
            val contentResolver = launcher.contentResolver
            val firstScreenId = launcher.mWorkspace!!.getScreenIdForPageIndex(0)
            // columns * rows is the cell count of a page; with 4 columns and 5 rows, cellIndex 20
            // triggers a new screen.
            val columns = launcher.deviceProfile.numColumns.toInt()
            val rows = launcher.deviceProfile.numRows.toInt()
            Launcher.getAppVerifier(launcher)
            // A copy, so the removals below leave the list in sBgDataModel unchanged.
            val workspaceItems = ArrayList<ItemInfo>(LauncherModel.sBgDataModel.workspaceItems)
            val folderInfos = ArrayList<ItemInfo>()
            // Items of the first page and of the hotseat stay; folders are handled first
            for (index in workspaceItems.size - 1 downTo 0) {
                val itemInfo = workspaceItems[index]
                // Items on the first screen or in container -101 are dropped from workspaceItems;
                // other non-folder items stay in it, and off-page folders move to folderInfos.
                if (itemInfo.screenId != firstScreenId && itemInfo.container != -101L) {
                    if (itemInfo !is FolderInfo) {
                        continue
                    }
                    folderInfos.add(itemInfo)
                }
                workspaceItems.remove(itemInfo)
            }
            // Folders are placed first and in app-name order, so they take the earliest free cells
            // from page index 1 on.
            Collections.sort(folderInfos, LauncherModel.getAppNameComparator())
            // Placement starts on the screen at page index 1, filling cells row by row; cellIndex
            // 7 with 4 columns gives cellX 3, cellY 1.
            var screenId = launcher.mWorkspace!!.getScreenIdForPageIndex(1)
            // cellIndex is not reset between the folder and item loops, so items continue right
            // after the last folder.
            var cellIndex = 0
            for (folderInfo in folderInfos) {
                var cellX: Int
                var cellY: Int
                var cursor: Cursor
                // Skips cells taken by widgets and opens a new screen when the current one is full
                do {
                    // When the grid is full, a screen row is inserted with id screenId + 1 and
                    // rank screenId, and counting restarts at cell 0.
                    if (cellIndex >= columns * rows) {
                        val screenValues = ContentValues()
                        val newScreenId = screenId + 1L
                        screenValues.put("_id", newScreenId)
                        screenValues.put("screenRank", screenId)
                        contentResolver.insert(LauncherSettings.WorkspaceScreens.CONTENT_URI, screenValues)
                        screenId = newScreenId
                        cellIndex = 0
                    }
                    cellX = cellIndex % columns
                    cellY = cellIndex / columns
                    // The selection matches any row whose span covers the cell: an item at cellX 1
                    // with spanX 2 matches cellX 2, since 1 <= 2 and 1 > 2 - 2.
                    cursor = contentResolver.query(
                        uri, null, "screen= ? and cellX <= ? and cellX > ? - spanX and cellY <= ? and cellY > ? - spanY",
                        arrayOf<String>(screenId.toString(), cellX.toString(), cellX.toString(), cellY.toString(), cellY.toString()), null
                    )!!
                    // Only an occupant of itemType 5 makes the loop skip ahead; an empty cell or
                    // any other type is taken as the target.
                    if (!cursor.moveToNext() || cursor.getInt(cursor.getColumnIndexOrThrow("itemType")) != 5) {
                        break
                    }
                    // Skips past the whole width of the occupant, so a span of 2 at cell 0 resumes
                    // at cell 2.
                    cellIndex += cursor.getInt(cursor.getColumnIndexOrThrow("spanX"))
                    // Closes the occupant's cursor before the next query opens another.
                    cursor.close()
                } while (true)
                val itemValues = ContentValues()
                // Only the stored row moves; folderInfo itself keeps its old screen and cells.
                itemValues.put("screen", screenId)
                itemValues.put("cellX", cellX)
                itemValues.put("cellY", cellY)
                contentResolver.update(
                    uri, itemValues, "_id= ?", arrayOf<String>(
                        folderInfo.id.toString()
                    )
                )
                // The cursor from the last query is closed only here, after the loop breaks on it.
                cursor.close()
                // Each folder uses exactly one cell, whatever its own span.
                ++cellIndex
            }

            // With no items left, only the folder placement is written before the restart.
            if (workspaceItems.size > 0) {
                // Sorted the same way as the folders, so the remaining items land in app-name
                // order.
                Collections.sort(workspaceItems, LauncherModel.getAppNameComparator())
                var workspaceIndex = 0
                while (workspaceIndex < workspaceItems.size) {
                    val workspaceItem = workspaceItems[workspaceIndex]
                    var targetScreenId: Long
                    var cellX: Int
                    var cellY: Int
                    var cursor: Cursor
                    // Skips cells taken by widgets and other occupying items
                    do {
                        // Unlike the folder loop, screenId only advances once a cell is chosen or
                        // an occupant is skipped.
                        if (cellIndex >= columns * rows) {
                            val screenValues = ContentValues()
                            // The new screen is inserted before its cells are checked; if its
                            // first cell is free, screenId catches up only at the end of this
                            // item.
                            targetScreenId = screenId + 1L
                            screenValues.put("_id", targetScreenId)
                            screenValues.put("screenRank", screenId)
                            contentResolver.insert(LauncherSettings.WorkspaceScreens.CONTENT_URI, screenValues)
                            cellIndex = 0
                        } else {
                            targetScreenId = screenId
                        }
                        cellX = cellIndex % columns
                        cellY = cellIndex / columns
                        cursor = contentResolver.query(
                            uri, null, "screen= ? and cellX <= ? and cellX > ? - spanX and cellY <= ? and cellY > ? - spanY",
                            arrayOf<String>(targetScreenId.toString(), cellX.toString(), cellX.toString(), cellY.toString(), cellY.toString()), null
                        )!!
                        // Occupants of itemType 5, 2, -4 or -2 are skipped; the && binds tighter
                        // than ||, so the chain is one test on a present row.
                        if (!cursor.moveToNext() || cursor.getInt(cursor.getColumnIndexOrThrow("itemType")) != 5
                            && cursor.getInt(cursor.getColumnIndexOrThrow("itemType")) != 2
                            && cursor.getInt(cursor.getColumnIndexOrThrow("itemType")) != -4
                            && cursor.getInt(cursor.getColumnIndexOrThrow("itemType")) != -2
                        ) {
                            break
                        }
                        // Only spanX is added, so a taller occupant still covers cells on later
                        // rows, which the query finds again when cellIndex reaches them.
                        cellIndex += cursor.getInt(cursor.getColumnIndexOrThrow("spanX"))
                        cursor.close()
                        screenId = targetScreenId
                    } while (true)
                    val itemValues = ContentValues()
                    // targetScreenId rather than screenId, since screenId may still name the
                    // previous screen when a new one was just inserted.
                    itemValues.put("screen", targetScreenId)
                    itemValues.put("cellX", cellX)
                    itemValues.put("cellY", cellY)
                    val container = workspaceItem.container
                    // A container of 0 leaves the stored container column unchanged.
                    if (container != 0L) {
                        itemValues.put("container", container)
                    }

                    contentResolver.update(
                        uri,
                        itemValues,
                        "_id= ?",
                        arrayOf<String>(workspaceItem.id.toString())
                    )
                    cursor.close()
                    ++cellIndex
                    ++workspaceIndex
                    // Commits the screen so the next item continues on it, including a screen
                    // inserted for this one.
                    screenId = targetScreenId
                }
            }
            // Analytics are flushed before the process kills itself so the launcher reloads from
            // the rewritten rows.
            MobclickAgent.onKillProcess(this.launcher)
            // Kills the launcher's own process by its pid, so run does not return from this
            // branch.
            Process.killProcess(Process.myPid())
        }
    }
}
