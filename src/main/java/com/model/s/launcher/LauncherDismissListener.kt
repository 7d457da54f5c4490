/*
 * On a dialog button press, runs the launcher's confirm action, closes any open folder, then
 * dismisses the dialog.
 */
package com.model.s.launcher

import android.content.DialogInterface

class LauncherDismissListener(private val owner: Launcher) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        Launcher.confirmDialogAction(owner)
        owner.closeOpenFolder()
        dialog.dismiss()
    }

}
