/*
 * Handles a click for one of three launcher actions chosen by the action code. Code 0 tidies the
 * workspace icons using a checkbox's state, and code 1 toggles whether the current workspace page
 * is hidden. Any other code finishes the settings activity when one exists and dismisses a dialog.
 * The second constructor argument is cast to a CheckBox, View or Dialog depending on the code, so
 * callers must pass the matching type. The context must be a Launcher for codes 0 and 1.
 */
package com.model.s.launcher

import android.app.Activity
import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import com.model.s.launcher.setting.data.SettingData
import com.model.s10.launcher.R

class LauncherActionClickListener(
    private val context: Activity,
    private val tidyIconWithRarely: KeyEvent.Callback,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> Launcher.tidyIcons(context as Launcher, (tidyIconWithRarely as CheckBox).isChecked())
            1 -> {
                val launcher = context as Launcher
                // The page now shown; if it is null, nothing is toggled.
                val layout = launcher.mWorkspace!!.getChildAt(launcher.mWorkspace!!.mCurrentPage) as CellLayout?
                if (launcher.mWorkspace!!.mCurrentPage == launcher!!.mWorkspace.getWorkspaceMDefaultPage(
                        false
                    )
                ) {
                    // The default page may not be hidden, so this branch only shows a warning.
                    Toast.makeText(launcher, R.string.toast_hide_page_error, Toast.LENGTH_LONG)
                        .show()
                } else {
                    if (layout != null) {
                        val lp: PagedView.LayoutParams = layout.layoutParams as PagedView.LayoutParams
                        // Flip the page's hidden flag in its layout params and redraw so the
                        // change appears.
                        lp.disableVisible = !lp.disableVisible
                        layout.invalidate()
                        // The view is selected while the page stays visible: if the flag is true
                        // after the toggle, the view is unselected.
                        val disable: Boolean = !lp.disableVisible
                        (tidyIconWithRarely as View).setSelected(disable)
                        // Persist the hidden state under the screen id mapped from the page's
                        // child index.
                        SettingData.setPrefIsScreenHide(
                            launcher,
                            launcher.mWorkspace.getScreenIdForPageIndex(
                                launcher.mWorkspace.indexOfChild(
                                    layout
                                )
                            ),
                            lp.disableVisible
                        )
                        // Tell the page indicator whether the current page is visible, then lay
                        // out the workspace again.
                        launcher.mWorkspace.mPageIndicator.updateVisible(
                            launcher.mWorkspace.mCurrentPage,
                            !lp.disableVisible
                        )
                        launcher.mWorkspace.requestLayout()
                    }
                }
            }
            else -> {
                // The finish step runs only when a LauncherSetting instance exists; the dialog is
                // dismissed either way.
                if (LauncherSetting.getInstance() != null) {
                    (context as LauncherSetting).finish()
                }
                (tidyIconWithRarely as Dialog).dismiss()
            }
        }
    }
}
