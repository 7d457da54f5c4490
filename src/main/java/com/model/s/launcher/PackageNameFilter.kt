package com.model.s.launcher

import android.content.ComponentName
import java.util.HashSet

/**
 * dialog and owner swap roles by constructor; the filter form holds the package-name set in dialog
 * and the output set in owner.
 */
internal class PackageNameFilter : SetDefaultLauncherDialog.OnGoButtonOnclickListener, LauncherModel.ItemInfoFilter {
    private val dialog: Any
    private val owner: Any

    internal constructor(launcher: Launcher, dialog: SetDefaultLauncherDialog) {
        this.owner = launcher
        this.dialog = dialog
    }

    internal constructor(outComponentNames: HashSet<*>, inComponentNames: HashSet<*>) {
        this.owner = inComponentNames
        this.dialog = outComponentNames
    }

    override fun onGoButtonOnclick() {
    }

    override fun filterItem(parent: FolderInfo?, info: ItemInfo,
                            cn: ComponentName): Boolean {
        val pName = cn.packageName

        // Matches by package name and adds the full component to the output set, so several
        // components of one package can be collected.
        if ((this.dialog as HashSet<*>).contains(pName)) {
            (this.owner as HashSet<ComponentName>).add(cn)
            return true
        }

        return false
    }


}
