/*
 * Holds the loaded items in four collections that addItem and removeItem keep in step, with every
 * method locking on the model. Every item goes into itemsIdMap and folders also go into folders.
 * Desktop and hotseat items go into workspaceItems, while any other item is handed to the folder
 * whose id is its container.
 */
package com.model.s.launcher;

import com.model.s.launcher.util.LongArrayMap;

import java.util.ArrayList;

/** What the model has loaded: every item by id, the desktop's top-level items, folders and pages. */
public class BgDataModel {
    public final LongArrayMap<ItemInfo> itemsIdMap = new LongArrayMap<>();
    public final ArrayList<ItemInfo> workspaceItems = new ArrayList<>();
    public final LongArrayMap<FolderInfo> folders = new LongArrayMap<>();
    public final ArrayList<Long> workspaceScreens = new ArrayList<>();

    public synchronized void clear() {
        itemsIdMap.clear();
        workspaceItems.clear();
        folders.clear();
        workspaceScreens.clear();
    }

    public synchronized void addItem(ItemInfo item) {
        itemsIdMap.put(item.id, item);
        if (item instanceof FolderInfo) folders.put(item.id, (FolderInfo) item);
        if (item.container == LauncherSettings.Favorites.CONTAINER_DESKTOP
                || item.container == LauncherSettings.Favorites.CONTAINER_HOTSEAT) {
            workspaceItems.add(item);
        } else {
            // A child reaches its folder only when the folder was added first; otherwise it sits
            // in itemsIdMap alone.
            FolderInfo folder = folders.get(item.container);
            if (folder != null && item instanceof ShortcutInfo) folder.add((ShortcutInfo) item);
        }
    }

    public synchronized void removeItem(ItemInfo item) {
        itemsIdMap.remove(item.id);
        folders.remove(item.id);
        workspaceItems.remove(item);
        FolderInfo folder = folders.get(item.container);
        if (folder != null && item instanceof ShortcutInfo) folder.remove((ShortcutInfo) item);
    }
}
