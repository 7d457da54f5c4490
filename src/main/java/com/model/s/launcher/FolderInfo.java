/*
 * Holds a folder's item type and its contents as an ordered list of shortcuts without repeats,
 * since add skips an item already present. It also carries flags for the open state and a custom
 * bitmap icon.
 */
package com.model.s.launcher;

import java.util.ArrayList;

/** A folder of the desktop and the icons in it. */
public class FolderInfo extends ItemInfo {
    public final ArrayList<ShortcutInfo> contents = new ArrayList<>();
    public boolean opened;

    public FolderInfo() {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_FOLDER;
    }

    public void add(ShortcutInfo item) {
        if (!contents.contains(item)) contents.add(item);
    }

    public void remove(ShortcutInfo item) {
        contents.remove(item);
    }

    public boolean isMostusefolder;

    public boolean customIcon;
    public android.graphics.Bitmap bitmapIcon;

    public void remove(ShortcutInfo item, boolean animate) {
        remove(item);
    }
}
