/*
 * Two constructors store different objects in the same two untyped fields: the Launcher and dialog
 * pair for the go-button listener, or two HashSets for filtering. filterItem casts the fields to
 * HashSet, so it must only be called on an instance built from the sets. On the other form the
 * cast would throw ClassCastException.
 */
package com.model.s.launcher

import android.content.ComponentName
import java.util.HashSet

/**
 * The listener form keeps the dialog and the launcher and does nothing on the go button; the filter
 * form matches items whose package is in packageNames and collects their components in
 * matchedComponents.
 */
internal class PackageNameFilter : SetDefaultLauncherDialog.OnGoButtonOnclickListener, LauncherModel.ItemInfoFilter {
    private val packageNames: Any
    private val matchedComponents: Any

    internal constructor(launcher: Launcher, dialog: SetDefaultLauncherDialog) {
        this.matchedComponents = launcher
        this.packageNames = dialog
    }

    internal constructor(packageNames: HashSet<*>, matchedComponents: HashSet<*>) {
        this.matchedComponents = matchedComponents
        this.packageNames = packageNames
    }

    override fun onGoButtonOnclick() {
    }

    override fun filterItem(parent: FolderInfo?, info: ItemInfo,
                            cn: ComponentName): Boolean {
        val pName = cn.packageName

        // Matches by package name and adds the full component to the output set, so several
        // components of one package can be collected.
        if ((this.packageNames as HashSet<*>).contains(pName)) {
            (this.matchedComponents as HashSet<ComponentName>).add(cn)
            // true marks this item as matched for the caller.
            return true
        }

        return false
    }


}
