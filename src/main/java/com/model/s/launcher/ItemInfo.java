/*
 * The base record for a desktop, dock or folder entry: its database id, type, container, page,
 * cell, span, rank and title. onAddToDatabase copies these fields into ContentValues under the
 * favourites columns, and flattenBitmap turns an icon into PNG bytes for storage. A new item
 * starts unplaced, with -1 or NO_ID in its position fields, and with a 1 x 1 span.
 */
package com.model.s.launcher;

import android.content.ContentValues;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** An item of the desktop: where it stands and what it is. */
public class ItemInfo {
    public static final int NO_ID = -1;
    public long id = NO_ID;
    public int itemType;
    public long container = NO_ID;
    public long screenId = -1;
    public int cellX = -1;
    public int cellY = -1;
    public int spanX = 1;
    public int spanY = 1;
    public int rank;
    public CharSequence title;
    public boolean requiresDbUpdate;

    public void onAddToDatabase(ContentValues values) {
        values.put(LauncherSettings.Favorites.ITEM_TYPE, itemType);
        values.put(LauncherSettings.Favorites.CONTAINER, container);
        values.put(LauncherSettings.Favorites.SCREEN, screenId);
        values.put(LauncherSettings.Favorites.CELLX, cellX);
        values.put(LauncherSettings.Favorites.CELLY, cellY);
        values.put(LauncherSettings.Favorites.SPANX, spanX);
        values.put(LauncherSettings.Favorites.SPANY, spanY);
        values.put(LauncherSettings.Favorites.RANK, rank);
        // A null title is written as a null column value, not as the text "null".
        values.put(LauncherSettings.Favorites.TITLE, title == null ? null : title.toString());
    }

    public static byte[] flattenBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the encoder ignores the quality of 100.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(id=" + id + " type=" + itemType + " container=" + container
                + " screen=" + screenId + " cell(" + cellX + "," + cellY + ") span(" + spanX + "," + spanY
                + ") title=" + title + ")";
    }

    public android.os.UserHandle user;

    public com.midelor.compat.ComponentKey toComponentKey() {
        // Only AppInfo and ShortcutInfo carry a component. Any other item passes null as the
        // component.
        android.content.ComponentName cn = this instanceof AppInfo ? ((AppInfo) this).componentName
                : this instanceof ShortcutInfo ? ((ShortcutInfo) this).getTargetComponent() : null;
        // When no user is set, the key is made for the user the process runs as.
        return new com.midelor.compat.ComponentKey(cn,
                decoration.GridSpacingDecoration.from(user != null ? user : android.os.Process.myUserHandle()));
    }
}
