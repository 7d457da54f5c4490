/*
 * Widget host for the launcher under a fixed host id, which puts every widget it hosts in a
 * LauncherAppWidgetHostView.
 */
package com.model.s.launcher;

import android.appwidget.AppWidgetHost;
import android.content.Context;

public class LauncherAppWidgetHost extends AppWidgetHost {
    public static final int APPWIDGET_HOST_ID = 1024;

    public LauncherAppWidgetHost(Context context) {
        super(context, APPWIDGET_HOST_ID);
    }

    @Override
    protected android.appwidget.AppWidgetHostView onCreateView(Context context, int appWidgetId,
            android.appwidget.AppWidgetProviderInfo appWidget) {
        return new LauncherAppWidgetHostView(context);
    }
}
