/*
 * Saves the switch's new checked state to settings and copies it onto a second checkbox so both
 * stay in step.
 */
package com.model.s.launcher

import android.widget.CheckBox
import android.widget.CompoundButton
import com.model.s.launcher.setting.data.SettingData

class LauncherCheckedListener(private val owner: Launcher, private val tidyIconWithRarely: CheckBox) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        SettingData.setTidyIconWithRarely(owner, isChecked)
        tidyIconWithRarely.isChecked = isChecked
    }
}
