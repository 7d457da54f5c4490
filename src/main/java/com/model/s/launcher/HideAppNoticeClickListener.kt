/*
 * One click handler serves three screens, and action picks which branch runs. The secondary
 * constructor, which Launcher.showIOSHideAppNotice uses for the notice's OK button, always gives
 * action 0. Every branch casts checkBox and owner to the types its action expects.
 */
package com.model.s.launcher

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.model.s.launcher.dialog.MaterialDialog
import com.model.s.launcher.setting.data.SettingData

/**
 * The meaning of checkBox and owner depends on action: 0 uses a Launcher and CheckBox, 1 a
 * ViewGroup and CenterSettingGuide, others a Context and MaterialDialog.
 */
internal class HideAppNoticeClickListener(val action: Int, private val checkBox: Any?, private val owner: Any) : View.OnClickListener {
    /**
     * DEFAULT_ACTION is 0, so this form always takes the notice branch: owner must be the Launcher
     * and checkBox the notice's CheckBox, or the casts in onClick throw.
     */
    internal constructor(launcher: Launcher, checkBox: CheckBox) : this(DEFAULT_ACTION, checkBox, launcher)

    override fun onClick(v: View) {
        if (this.action == 0) {
            val launcher = this.owner as Launcher
            if (Launcher.getOverlayLayer(launcher) != null) {
                // The notice view is removed only when the overlay layer is found. Clearing
                // hideAppNotice lets showIOSHideAppNotice build a new notice the next time it is
                // called.
                Launcher.getOverlayLayer(launcher).removeView(launcher.hideAppNotice)
                launcher.hideAppNotice = null
            }
            // The hide-app notice is turned off only when the box is ticked; the overlay is
            // removed either way.
            if ((this.checkBox as CheckBox).isChecked) {
                SettingData.setIsShowHideAppNotice(launcher, false)
            }
        } else if (this.action == 1) {
            ((this.checkBox as ViewGroup).removeView(this.owner as CenterSettingGuide?))
        } else {
            LauncherSetting.rate(this.checkBox as Context)
            (this.owner as MaterialDialog).dismiss()
        }
    }

    companion object {
        private val DEFAULT_ACTION: Int = 0
    }
}
