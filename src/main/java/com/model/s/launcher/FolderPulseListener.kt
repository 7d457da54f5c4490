/*
 * Listens to the press animation that Launcher.positioningAppInFolder plays on a folder icon, and
 * acts when it ends. It receives the app's view inside the folder, the index of the folder page
 * holding that view, and the folder's paged view. The pulse it then builds runs as an AnimatorSet,
 * which is handed to IconPulseEndListener with kind 6 so the view's scale is set back to 1 when
 * the set ends.
 */
package com.model.s.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.PropertyValuesHolder

internal class FolderPulseListener(private val launcher: Launcher,
                           private val folderIcon: FolderIcon,
                           private val v: android.view.View,
                           private val positionFolderPageIndex: Int,
                           private val folderPagedView: FolderPagedView): AnimatorListenerAdapter() {

    /**
     * Opens the folder first, then pulses the icon v to 1.5x scale and back.
     */
    override fun onAnimationEnd(animation: Animator) {
        launcher.openFolder(folderIcon)

        val set = LauncherAnimUtils.createAnimatorSet()

        val values = arrayOfNulls<PropertyValuesHolder>(3)
        values[0] = PropertyValuesHolder.ofFloat("alpha", 1f, 1f, 1f)
        values[1] = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.5f, 1f)
        values[2] = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.5f, 1f)

        // The pulse animates v, the app's own view inside the opened folder, and not the folder
        // icon that was pressed.
        val pvhIcon = LauncherAnimUtils.ofPropertyValuesHolder(v, *values)
        pvhIcon.duration = 500L
        // repeatCount 1 plays the pulse twice, each run 500 ms after a 300 ms delay.
        pvhIcon.repeatCount = 1
        pvhIcon.interpolator = com.model.s.launcher.SmoothPagedView.OvershootInterpolator()
        pvhIcon.startDelay=(300L)

        // Page 0 is assumed to be showing already, so only other pages are snapped to.
        if (positionFolderPageIndex != 0) {
            folderPagedView.snapToPageImmediately(positionFolderPageIndex)
        }

        set.play(pvhIcon)
        set.addListener(IconPulseEndListener(this, 6))
        set.start()
    }
}
