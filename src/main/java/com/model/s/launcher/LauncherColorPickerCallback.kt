/*
 * Implements the color picker callback with empty bodies, so selecting a color does nothing, and a
 * setUp call with system bar styles, a window and a view also does nothing.
 */
package com.model.s.launcher

import android.view.View
import android.view.Window
import com.model.s.launcher.dialog.ColorIconEditBottomDialogFragment.ColorPickerHubCallback

class LauncherColorPickerCallback() : ColorPickerHubCallback {
    override fun onColorSelected(colorInt: Int) {
    }

    fun setUp(
        appearedStyle: EdgeToEdgeCompat.SystemBarStyle?,
        disappearedStyle: EdgeToEdgeCompat.SystemBarStyle?,
        window: Window,
        view: View?,
        isNavBarInverseMapping: Boolean,
        fitSystemBar: Boolean
    ) {
    }
}
