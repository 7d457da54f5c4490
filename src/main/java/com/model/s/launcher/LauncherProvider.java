/*
 * A ContentProvider over launcher.db whose uris name the table in the first path segment and may
 * add a row id as the second. Every operation goes through DatabaseHelper, which creates the
 * favorites and workspaceScreens tables on first use. A row id is ANDed to the selection as _id=?,
 * and changes notify observers unless the uri carries notify=false.
 */
package com.model.s.launcher;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/** Keeps the desktop's items and pages in SQLite. */
public class LauncherProvider extends ContentProvider {
    static final String DATABASE_NAME = "launcher.db";
    private SQLiteOpenHelper mOpenHelper;

    @Override
    public boolean onCreate() {
        mOpenHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Every uri reports a directory type, even one naming a single row.
        return "vnd.android.cursor.dir/" + table(uri);
    }

    private static String table(Uri uri) {
        // The first segment is used as the table name: .../favorites/5 reads favorites.
        return uri.getPathSegments().get(0);
    }

    private static String where(Uri uri, String selection) {
        // A null selection leaves just _id=?.
        if (uri.getPathSegments().size() < 2) return selection;
        return DatabaseUtils.concatenateWhere(selection, "_id=?");
    }

    /** The selection's values, then the item id of the uri. */
    private static String[] args(Uri uri, String[] selectionArgs) {
        // The id goes last, matching where _id=? was appended: args 3 on .../favorites/5 become 3,
        // 5.
        if (uri.getPathSegments().size() < 2) return selectionArgs;
        return DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{String.valueOf(ContentUris.parseId(uri))});
    }

    private void notifyChange(Uri uri) {
        // Only the exact value false suppresses notification; a missing or other value notifies.
        if (!"false".equals(uri.getQueryParameter("notify"))) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mOpenHelper.getReadableDatabase().query(table(uri), projection, where(uri, selection),
                args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // CONFLICT_REPLACE makes an insert with an existing _id overwrite that row, which
        // LauncherModel's writeItem relies on for moves. A failed insert returns null without
        // notifying.
        long id = mOpenHelper.getWritableDatabase().insertWithOnConflict(table(uri), null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        if (id < 0) return null;
        notifyChange(uri);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = mOpenHelper.getWritableDatabase().delete(table(uri), where(uri, selection), args(uri, selectionArgs));
        // Observers hear of a change only when rows were affected.
        if (count > 0) notifyChange(uri);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = mOpenHelper.getWritableDatabase().update(table(uri), values, where(uri, selection), args(uri, selectionArgs));
        if (count > 0) notifyChange(uri);
        return count;
    }

    static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // appWidgetId defaults to -1 and rank to 0 for rows that omit them.
            db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY, title TEXT, intent TEXT,"
                    + " container INTEGER, screen INTEGER, cellX INTEGER, cellY INTEGER, spanX INTEGER,"
                    + " spanY INTEGER, itemType INTEGER, appWidgetId INTEGER NOT NULL DEFAULT -1,"
                    + " icon BLOB, iconType INTEGER, rank INTEGER NOT NULL DEFAULT 0)");
            db.execSQL("CREATE TABLE workspaceScreens (_id INTEGER PRIMARY KEY, screenRank INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public static final int COMPOSE_WIDGET_ID = 8032;

    /**
     * Null until the LauncherModel class is initialized, whose static block assigns
     * LauncherModel.sCommonAppsCN here.
     */
    public static java.util.ArrayList<android.content.ComponentName> mCommonFavorite;

    public static int XDROID_COMPOSE_MD_WIDGET_ID_4x2 = -1;

    public static int XDROID_COMPOSE_MD_WIDGET_ID_2x2 = -1;
}
