/*
 * Names the content provider authority, tables, columns and fixed values used to read and write
 * the launcher's home-screen items and screen order.
 */
package com.model.s.launcher;

import android.net.Uri;

/** The columns and addresses of the launcher's database. */
public class LauncherSettings {
    public static final String AUTHORITY = "com.model.s10.launcher.settings";

    public static final class Favorites {
        public static final String TABLE_NAME = "favorites";
        /**
         * The notify query parameter is part of the address; one address sets it true and the
         * other false, both for the same table.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME + "?notify=true");
        public static final Uri CONTENT_URI_NO_NOTIFICATION = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME + "?notify=false");
        public static final String _ID = "_id";
        public static final String TITLE = "title";
        public static final String INTENT = "intent";
        public static final String CONTAINER = "container";
        public static final String SCREEN = "screen";
        public static final String CELLX = "cellX";
        public static final String CELLY = "cellY";
        public static final String SPANX = "spanX";
        public static final String SPANY = "spanY";
        public static final String ITEM_TYPE = "itemType";
        public static final String APPWIDGET_ID = "appWidgetId";
        public static final String ICON = "icon";
        public static final String RANK = "rank";
        /**
         * Fixed negative values for CONTAINER marking an item placed on the desktop or in the
         * hotseat.
         */
        public static final int CONTAINER_DESKTOP = -100;
        public static final int CONTAINER_HOTSEAT = -101;
        public static final int ITEM_TYPE_APPLICATION = 0;
        public static final int ITEM_TYPE_SHORTCUT = 1;
        public static final int ITEM_TYPE_FOLDER = 2;
        public static final int ITEM_TYPE_APPWIDGET = 4;

        public static Uri getContentUri(long id, boolean notify) {
            return Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME + "/" + id + "?notify=" + notify);
        }
    }

    public static final class WorkspaceScreens {
        public static final String TABLE_NAME = "workspaceScreens";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME + "?notify=true");
        public static final String _ID = "_id";
        /**
         * Column holding each screen's position in the workspace order.
         */
        public static final String SCREEN_RANK = "screenRank";
    }
}
