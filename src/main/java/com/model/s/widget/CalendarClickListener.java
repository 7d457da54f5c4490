/*
 * Starts a calendar intent when the view is clicked. AppUtil builds the intent from the widget
 * launcher's package manager, and the activity is started from the context passed to the
 * constructor.
 */
package com.model.s.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.model.s.launcher.util.AppUtil;

import app.widget.NotifyControlWidget;

public final class CalendarClickListener implements View.OnClickListener {

    public final NotifyControlWidget widget;
    public final Context context;

    public CalendarClickListener(NotifyControlWidget widget, Context context) {
        this.widget = widget;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        Intent calenderIntent = AppUtil.getCalenderIntent(widget.mLauncher.getPackageManager());
        try {
            // Any exception from startActivity is swallowed, so the tap does nothing when no
            // calendar activity can be started.
            context.startActivity(calenderIntent);
        } catch (Exception e) {
        }
    }
}
