/*
 * Click handler for a notice MaterialDialog's buttons. Every click dismisses the dialog, and the
 * action fixed at construction decides whether Launcher's static notice count is raised first.
 */
package com.model.s.launcher

import android.view.View
import com.model.s.launcher.dialog.MaterialDialog

internal class NoticeDialogClickListener(
    private val dialog: MaterialDialog,
    val action: Int)
    : View.OnClickListener {

    /**
     * Action 1 counts one more notice before dismissing; every other action only dismisses.
     */
    override fun onClick(v: View?) {
        if (this.action == 0) {
            dialog.dismiss()
        } else if (this.action == 1) {
            Launcher.setNoticeCount(Launcher.getNoticeCount() + 1)
            dialog.dismiss()
        } else {
            dialog.dismiss()
        }

    }
}
