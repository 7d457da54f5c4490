/*
 * The activity and the link, which may be null, go straight to AppUtil.gotoGooglePlayByUrl with no
 * check here. Handling a null or bad link is left to that call, and the dialog is dismissed after
 * it returns.
 */
package com.model.s.launcher

import android.app.Activity
import android.view.View
import com.model.s.launcher.dialog.MaterialDialog
import com.model.s.launcher.util.AppUtil

/**
 * Opens targetLink in the store and always closes the dialog, whatever the outcome.
 */
internal class StoreLinkClickListener(private val activity: Activity,
                           private val targetLink: String?,
                           private val dialog: MaterialDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        AppUtil.gotoGooglePlayByUrl(activity, targetLink)
        dialog.dismiss()
    }
}
