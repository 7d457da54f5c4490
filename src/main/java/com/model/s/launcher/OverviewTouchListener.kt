/*
 * Gives the five overview buttons, matched by id, the launcher's scale animation on every touch
 * event: down, move and up alike. Any view it is set on also gets a VIRTUAL_KEY haptic tap on
 * press when dock vibration is enabled.
 */
package com.model.s.launcher

import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View

import com.model.s.launcher.setting.data.SettingData
import com.model.s10.launcher.R

/**
 * Touch listener for the overview buttons and the dock: scale feedback and vibration only.
 */
internal class OverviewTouchListener(private val outer: Launcher) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (view.id == R.id.add_button || view.id == R.id.wallpaper_button || view.id == R.id.widget_button || view.id == R.id.settings_button || view.id == R.id.kk_settings_button) {
            Launcher.onclickScaleAnimation(outer, view, event)
        }
        val action = event.action
        // The action is masked so a pointer index does not hide ACTION_DOWN; vibration happens
        // once per press.
        if (action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_DOWN) {
            // The setting is read on each press, so a change takes effect at once.
            if (SettingData.getDockEnableVibration(outer)) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
        }
        // Returning false lets the click still go to the view's click listener.
        return false
    }
}
