/*
 * Forwards each tap to the WifiObserved instance obtained for the switch widget's launcher by
 * calling its tap method. The clicked view itself is ignored.
 */
package com.model.s.widget;

import android.view.View;

import com.model.s.launcher.util.WifiObserved;

import app.widget.SwitchIosWidget;

public final class WifiClickListener implements View.OnClickListener {

    public final SwitchIosWidget widget;

    public WifiClickListener(SwitchIosWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        SwitchIosWidget switchIosWidget = widget;
        WifiObserved.getWifiObserved(switchIosWidget.mLauncher).tap();
    }
}
