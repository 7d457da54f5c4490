/*
 * Dismisses the wrapped dialog whenever the view is clicked, whatever action value the listener
 * was built with.
 */
package com.model.s.launcher

import android.view.View
import com.model.s.launcher.dialog.MaterialDialog

class DismissClickListener(private val dialog: MaterialDialog, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (action == 0) {
            dialog.dismiss()
        } else {
            dialog.dismiss()
        }
    }
}
