/*
 * Adds nothing to the platform host view; it only gives the launcher its own type.
 */
package com.model.s.launcher;

import android.appwidget.AppWidgetHostView;
import android.content.Context;

/** A system app widget placed on the desktop. */
public class LauncherAppWidgetHostView extends AppWidgetHostView {
    public LauncherAppWidgetHostView(Context context) {
        super(context);
    }
}
