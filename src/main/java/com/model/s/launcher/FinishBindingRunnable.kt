/*
 * Runnable that calls the launcher's finishBindingItems on whatever thread runs it.
 */
package com.model.s.launcher

/**
 * Posts the end of item binding, forwarding upgradePath unchanged.
 */
internal class FinishBindingRunnable(private val launcher: Launcher,
                           private val upgradePath: Boolean) : Runnable {

    override fun run() {
        launcher.finishBindingItems(upgradePath)
    }
}
