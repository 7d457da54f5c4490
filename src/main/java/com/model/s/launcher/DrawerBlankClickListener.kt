/*
 * Handles one dialog button, picked by the action fixed at construction. Only the settings path
 * keeps the process alive; the other path writes a boolean preference, notifies analytics and then
 * ends the process.
 */
package com.model.s.launcher

import android.os.Process
import android.view.View

import com.model.s.launcher.dialog.MaterialDialog
import com.umeng.analytics.MobclickAgent
import prefs.PreferenceHelper

/**
 * Dialog button handler: action 0 opens launcher settings; any other value saves a preference and
 * kills the process.
 */
internal class DrawerBlankClickListener(private val outer: Launcher, private val dialog: MaterialDialog, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only 0 is special; every other value, negatives included, takes the restart path.
        when (action) {
            0 -> {
                // Settings are started with the launcher as the context, and only then is the
                // dialog dismissed.
                LauncherSetting.startLauncherSetting(outer)
                dialog.dismiss()
            }
            else -> {
                // The preference is written before the kill so it is in place when the launcher
                // starts again.
                PreferenceHelper.getInstance(outer)
                    .putBoolean(
                        PreferenceHelper.getPreferenceName(outer),
                        "drawer_open_blank",
                        true
                    )
                // Analytics are told about the shutdown before the process ends.
                MobclickAgent.onKillProcess(outer.getApplicationContext())
                Process.killProcess(Process.myPid())
                // This dismiss is unlikely to run, since killProcess ends this process.
                dialog.dismiss()
            }
        }
    }
}
