/*
 * Handles clicks on the overview drag tip and picks its work by the action code given at
 * construction. Action 0 alternates on each click, using the first entry of
 * Launcher.overviewDragFlags as the shared toggle. One click pushes the current page's icons,
 * folders and shortcut-style widgets toward free cells at the bottom right and saves their new
 * cells. The next click calls tidyByShakeLeftUp. Any other action posts a delayed FolderRunnable.
 */
package com.model.s.launcher

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.model.s.widget.ShortcutStyleWidgetView
import com.model.s10.launcher.R

internal class OverviewDragTipClickListener(private val launcher: Launcher, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val overview = launcher.mOverviewDragPageTip
                // Clicks while the tip is hidden do nothing and leave the toggle unchanged.
                if (overview.getVisibility() != View.VISIBLE) return
                // True after a push has run, so this click tidies the page and clears the flag so
                // the next click pushes again.
                if (Launcher.overviewDragFlags(launcher)!![0]) {
                    //Tidy up icons
                    launcher.mWorkspace.tidyByShakeLeftUp()
                    Launcher.overviewDragFlags(launcher)!![0] = false
                } else {
                    val ws = launcher.mWorkspace
                    val currentLayout = ws.getChildAt(ws.mCurrentPage) as CellLayout?
                    if (currentLayout != null && currentLayout.getChildAt(0) is ShortcutAndWidgetContainer) {
                        //find the(current position's) emptyCells
                        if (!currentLayout.findCellForSpan(1, 1, null)) {
                            // With no free 1x1 cell nothing can move, though the toggle is still
                            // set true below.
                            Toast.makeText(ws.mLauncher, R.string.out_of_space, Toast.LENGTH_SHORT).show()
                        } else {
                            val allChild = currentLayout.getAllChildInReadingOrder()
                            // max is the stagger added to each move's start offset and shrinks by
                            // a tenth each time, so offsets run 0, 30, 57, 81 (81.3 truncated).
                            var max = 30f
                            val durationTotal = 150
                            var durationOffset = 0
                            // Walking from the last child in reading order moves the items
                            // furthest down first, into the lowest free cells.
                            for (i in allChild.size - 1 downTo 0) {
                                val child = allChild[i]
                                // Other children, such as ordinary widgets, are never moved.
                                if (child is BubbleTextView || child is FolderIcon || child is ShortcutStyleWidgetView) {
                                    var foundCell = false
                                    val emptyXY = intArrayOf(-1, -1)
                                    val lp = child.layoutParams as CellLayout.LayoutParams
                                    val info = child.tag as ItemInfo
                                    val spanX = info.spanX
                                    val spanY = info.spanY
                                    val occpied = currentLayout.mOccupied
                                    // maxX and the starting y keep the whole span inside the grid:
                                    // with mCountX 4 and spanX 2, x starts at 2, so columns 2 and
                                    // 3 are checked.
                                    val maxX = currentLayout.mCountX - (spanX - 1)
                                    var y = currentLayout.mCountY - (spanY - 1) - 1
                                    // Search rows from the bottom, cells from the right, for a free span
                                    while (y >= 0 && !foundCell) {
                                        var x = maxX - 1
                                        while (x >= 0) {
                                            // Is the cell occupied?
                                            var needBreak = false
                                            for (i in x until x + spanX) {
                                                for (j in y until y + spanY) {
                                                    // mOccupied is indexed by column first, then row.
                                                    if (occpied[i][j]) {
                                                        needBreak = true
                                                        break
                                                    }
                                                }
                                                if (needBreak) break
                                            }

                                            if (!needBreak) {
                                                emptyXY[0] = x
                                                emptyXY[1] = y
                                                foundCell = true
                                                break
                                            }
                                            x--
                                        }
                                        y--
                                    }
                                    // If no free span was found, emptyXY stays at -1, -1, which
                                    // gives a negative newPosition that the check below rejects.
                                    val newXposition = emptyXY[0]
                                    val newYposition = emptyXY[1]
                                    // swap current position with a blank position
                                    val newPosition = newYposition * currentLayout.mCountX + newXposition
                                    val oldXposition = lp.cellX
                                    val oldYposition = lp.cellY
                                    val currentPosition = oldYposition * currentLayout.mCountX + oldXposition
                                    // Only moves to a later reading-order position are made, so an
                                    // item already past the free cell stays where it is.
                                    if (newPosition >= 0 && newPosition > currentPosition) {
                                        currentLayout.animateChildToPosition(child, newXposition, newYposition, durationTotal,
                                                durationOffset, true, true)
                                        durationOffset = (durationOffset + max).toInt()
                                        max = (max.toDouble() * 0.9).toFloat()
                                        // Flags the item as needing its stored location updated by
                                        // the database call after the loop.
                                        info.requiresDbUpdate = true
                                    }
                                }
                            }

                            ws.updateItemLocationsInDatabase(currentLayout)
                        }
                    }
                    // Set after any push attempt, including a full page or a page without the
                    // expected container, so the next click tidies instead.
                    Launcher.overviewDragFlags(launcher)!![0] = true
                }
            }
            else -> {
                val delayedAction = FolderRunnable(this, 7)
                val activity: Activity = launcher
                activity.window.decorView.handler.removeCallbacks(delayedAction)
                // The FolderRunnable runs on the decor view's handler after
                // SCALE_ANIMATION_DELAYED, once removeCallbacks has been called with the newly
                // built instance.
                activity.window.decorView.handler.postDelayed(delayedAction, Launcher.SCALE_ANIMATION_DELAYED.toLong())
            }
        }
    }
}
