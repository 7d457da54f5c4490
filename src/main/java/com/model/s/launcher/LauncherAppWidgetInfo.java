/*
 * Desktop item of the widget item type that also stores its widget id when written to the
 * database.
 */
package com.model.s.launcher;

import android.content.ContentValues;

/** A widget on the desktop; the launcher's own widgets are told apart by their widget id. */
public class LauncherAppWidgetInfo extends ItemInfo {
    public int appWidgetId;

    public LauncherAppWidgetInfo(int appWidgetId) {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_APPWIDGET;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public void onAddToDatabase(ContentValues values) {
        // Base fields go in first; the widget id column is added after them.
        super.onAddToDatabase(values);
        values.put(LauncherSettings.Favorites.APPWIDGET_ID, appWidgetId);
    }
}
