/*
 * When the dialog is cancelled, shows a toast saying the sort is now A-Z, but only if
 * noClassify[0] is set.
 */
package com.model.s.launcher

import android.content.DialogInterface
import android.widget.Toast

class LauncherCancelListener(
    private val owner: Launcher,
    private val noClassify: BooleanArray,
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        // Because the flag lives in a shared one-element array, its creator can change it after
        // this listener is built.
        if (noClassify[0]) {
            Toast.makeText(
                owner,
                "Now it's A-Z sort.",
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
