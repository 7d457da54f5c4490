/*
 * One click listener with two behaviours, chosen by the constructor used. Action 0 makes the
 * clicked overview page the workspace default. It clears the marker on the old default page, calls
 * setDefaultPage and marks the new page. It then forces that page visible, saves its hidden flag
 * as false and refreshes the page indicator. Action 1 clears a flag owned by the caller, shows the
 * home button again and closes the popup.
 */
package com.model.s.launcher

import android.view.View
import android.widget.PopupWindow

import com.model.s.launcher.setting.data.SettingData

/**
 * Two shapes share one class: action 0 sets the default home page from the overview, action 1
 * closes a popup and resets a shared flag.
 */
internal class DefaultPageClickListener : View.OnClickListener {
    /**
     * Fixed by the constructor, 0 for the Launcher form and 1 for the PopupWindow form; onClick
     * treats every non-zero value as the popup form.
     */
    val action: Int
    private val outer: Any
    private val homeButton: View
    private val showHideButton: Any

    /**
     * The fields are typed Any because each constructor stores different types in them; onClick
     * casts them back according to action.
     */
    constructor(outer: Launcher, homeButton: View, showHideButton: View) {
        action = 0
        this.outer = outer
        this.homeButton = homeButton
        this.showHideButton = showHideButton
    }

    /**
     * The parameter order differs from the first constructor; showHideButton here is the shared
     * flag array, whose index 0 must exist.
     */
    constructor(showHideButton: BooleanArray, homeButton: View, outer: PopupWindow) {
        action = 1
        this.showHideButton = showHideButton
        this.homeButton = homeButton
        this.outer = outer
    }

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Only acts when the home button is shown and this page is not already the
                // default, so repeat taps do nothing.
                if (homeButton.visibility == View.VISIBLE && !v.isSelected) {
                    // This cast is valid only for action 0, where outer was stored as a Launcher.
                    val launcher = outer as Launcher
                    // The old default page loses its marker before the default moves; the lookup
                    // is repeated after setDefaultPage to find the new page.
                    var screen = launcher.mWorkspace.getChildAt(launcher.mWorkspace.mDefaultPage)
                            as CellLayout?
                    if (screen != null) {
                        screen.clearDefaultBg()
                    }
                    // Selecting the clicked view first makes the guard above reject further taps
                    // on it.
                    v.setSelected(true)
                    launcher.mWorkspace.setDefaultPage()
                    screen = launcher.mWorkspace
                        .getChildAt(launcher.mWorkspace.mDefaultPage)
                            as CellLayout?
                    if (screen != null) {
                        screen.setDefaultBg()
                    }
                    // The new default page must exist here; a null screen throws instead of
                    // continuing.
                    val lp: PagedView.LayoutParams = screen!!.getLayoutParams()
                            as PagedView.LayoutParams
                    // A default page cannot stay hidden, so it is unhidden, its hide button is
                    // selected and the saved hidden flag is cleared.
                    lp.disableVisible = false
                    (showHideButton as View).setSelected(true)
                    // The saved hidden flag is keyed by screen id, so the page index of screen is
                    // converted before false is written.
                    SettingData.setPrefIsScreenHide(
                        launcher,
                        launcher.mWorkspace.getScreenIdForPageIndex(
                            launcher.mWorkspace.indexOfChild(screen)
                        ), false
                    )
                    // The page indicator is refreshed with the page's visibility, which is now
                    // always true.
                    launcher.mWorkspace.mPageIndicator
                        .updateVisible(
                            launcher.mWorkspace.mCurrentPage,
                            !lp.disableVisible
                        )
                }
            }
            else -> {
                (showHideButton as BooleanArray)[0] = false
                // The caller's BooleanArray is a shared flag; index 0 is cleared before the popup
                // closes.
                homeButton.visibility = View.VISIBLE
                (outer as PopupWindow).dismiss()
            }
        }
    }
}
