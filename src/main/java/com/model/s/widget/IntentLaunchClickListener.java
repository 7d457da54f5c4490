/*
 * Launches a fixed intent for a calendar widget. On Marshmallow and later it first checks the
 * permission through PermissionHelper. A non-zero result requests calendar read access, records
 * the widget on the launcher and returns without launching.
 */
package com.model.s.widget;

import android.content.Intent;
import android.view.View;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.PermissionHelper;
import com.model.s.launcher.Utilities;

import app.widget.CalendarWidget2;

public final class IntentLaunchClickListener implements View.OnClickListener {

    public final CalendarWidget2 widget;
    public final Intent launchIntent;

    public IntentLaunchClickListener(CalendarWidget2 widget, Intent launchIntent) {
        this.widget = widget;
        this.launchIntent = launchIntent;
    }

    @Override
    public final void onClick(View view) {
        if (Utilities.ATLEAST_MARSHMALLOW) {
            Launcher launcher = widget.mLauncher;
            int hasPermission = PermissionHelper.checkPermission(launcher);
            if (hasPermission != 0) {
                PermissionHelper.requestPermissions(launcher, new String[]{"android.permission.READ_CALENDAR"});
                // The widget is stored as the view waiting on this permission request.
                launcher.mPermissionReqBaseView = widget;
                return;
            }
        }

        try {
            // Before Marshmallow the launch happens straight away, and launch failures are
            // swallowed silently.
            widget.mLauncher.startActivity(launchIntent);
        } catch (Exception e) {
        }
    }
}
