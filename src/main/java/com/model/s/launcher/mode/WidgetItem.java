/*
 * Holds one addable widget's label and its size in grid cells. The widget comes either from a
 * system provider in widgetInfo or from a launcher widget in launcherWidgetInfo, and WidgetsModel
 * always leaves the other field null.
 */
package com.model.s.launcher.mode;

import android.appwidget.AppWidgetProviderInfo;

import com.model.s.launcher.LauncherAppWidgetInfo;

/** One widget that can be added: a system provider or one of the launcher's own widgets. */
public class WidgetItem {
    public final AppWidgetProviderInfo widgetInfo;
    public final LauncherAppWidgetInfo launcherWidgetInfo;
    public final CharSequence label;
    public final int spanX;
    public final int spanY;

    public WidgetItem(AppWidgetProviderInfo widgetInfo, LauncherAppWidgetInfo launcherWidgetInfo,
            CharSequence label, int spanX, int spanY) {
        this.widgetInfo = widgetInfo;
        this.launcherWidgetInfo = launcherWidgetInfo;
        this.label = label;
        this.spanX = spanX;
        this.spanY = spanY;
    }
}
