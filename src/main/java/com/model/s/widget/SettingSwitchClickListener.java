/*
 * Opens SettingSwitchActivity from the switch widget's launcher, putting 15 under the "WidgetId"
 * extra.
 */
package com.model.s.widget;

import android.content.Intent;
import android.view.View;

import com.model.s.switchwidget.SettingSwitchActivity;

import app.widget.SwitchIosWidget;

public final class SettingSwitchClickListener implements View.OnClickListener {

    public final SwitchIosWidget widget;

    public SettingSwitchClickListener(SwitchIosWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        SwitchIosWidget cls = widget;
        Intent intent = new Intent(cls.mLauncher, SettingSwitchActivity.class);
        // A fixed value, not read from the widget.
        intent.putExtra("WidgetId", 15);
        cls.mLauncher.startActivity(intent);
    }
}
