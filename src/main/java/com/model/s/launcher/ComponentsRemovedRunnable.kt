/*
 * The lists are kept by reference, not copied, so any change the caller makes to them before run()
 * is what the launcher receives.
 */
package com.model.s.launcher

import java.util.ArrayList

/**
 * Holds the removed packages and items so bindComponentsRemoved can run later on the launcher.
 */
internal class ComponentsRemovedRunnable(private val launcher: Launcher,
                           private val packageNames: ArrayList<String>,
                           private val appInfos: ArrayList<ItemInfo>,
                           private val packageRemoved: Boolean) : Runnable {

    override fun run() {
        launcher.bindComponentsRemoved(this.packageNames, this.appInfos,
                this.packageRemoved)
    }
}
