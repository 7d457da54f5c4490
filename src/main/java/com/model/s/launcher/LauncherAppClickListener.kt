/*
 * Handles a tap in the app chooser list, taking the tapped AppInfo from subList by position. In
 * set-default mode, the anchor icon is rebound to the chosen app, keeping the old item's cell,
 * screen, id and container, and the change is saved to the database. The app's launch intent is
 * then started if its package has one. Finally the chooser view is removed from the launcher's
 * dialog parent.
 */
package com.model.s.launcher

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.model.s.launcher.compat.UserHandleCompat
import com.model.s.launcher.dialog.ChooseAppsLayout

class LauncherAppClickListener(
    private val owner: Launcher,
    private val subList: ArrayList<*>,
    private val dialog: ChooseAppsLayout,
    private val anchor: View,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(arg0: AdapterView<*>?, arg1: View?, position: Int, arg3: Long) {
        // Each element of subList must be an AppInfo, or this cast fails.
        val info = subList.get(position) as AppInfo
        if (dialog.isSetDefault) {
            val item = anchor.tag as ShortcutInfo
            val shortcutInfo = ShortcutInfo(info)
            shortcutInfo.cellX = item.cellX
            shortcutInfo.cellY = item.cellY
            shortcutInfo.screenId = item.screenId
            shortcutInfo.id = item.id
            shortcutInfo.container = item.container
            val icon = anchor as BubbleTextView
            // Drop the cached icon for this component first so applyFromShortcutInfo loads it
            // afresh.
            Launcher.iconCacheOf(owner).remove(shortcutInfo.intent.component, UserHandleCompat.myUserHandle())
            icon.applyFromShortcutInfo(shortcutInfo, Launcher.iconCacheOf(owner))
            LauncherModel.updateItemInDatabase(owner, shortcutInfo)
        }
        var start: Intent? = null
        val context: Context = LauncherApplication.getContext()
        val pkgName = info.componentName!!.packageName
        val pm = context.packageManager
        // This is null when the package has no launch activity, and then nothing is started.
        start = pm.getLaunchIntentForPackage(pkgName)
        if (start != null) {
            start.addCategory(Intent.CATEGORY_LAUNCHER)
            // NEW_TASK is required because an application context, not an activity, starts the
            // intent.
            start.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            context.startActivity(start)
        }
        Launcher.dialogParent(owner).removeView(dialog)
    }
}
