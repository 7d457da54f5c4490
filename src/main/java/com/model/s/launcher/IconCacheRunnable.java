/*
 * Work for the App Library layout, picked by kind. Kind 3 builds the layout's folders from the
 * given folder map and shortcut list on the thread that runs it, then posts applyFolders to the
 * layout's handler so the result is applied there. Other kinds do nothing.
 */
package com.model.s.launcher;

import java.util.ArrayList;
import java.util.HashMap;

final class IconCacheRunnable implements Runnable {
    private final OSAppLibraryLayout library;
    private final int kind;
    private final HashMap<Long, FolderInfo> folders;
    private final ArrayList<ShortcutInfo> shortcuts;

    IconCacheRunnable(OSAppLibraryLayout library, int kind, HashMap<Long, FolderInfo> folders, ArrayList<ShortcutInfo> shortcuts) {
        this.library = library;
        this.kind = kind;
        this.folders = folders;
        this.shortcuts = shortcuts;
    }

    @Override
    public void run() {
        if (kind == 3) {
            OSAppLibraryLayout.buildFolders(library, folders, shortcuts);
            OSAppLibraryLayout.postToHandler(library, () -> OSAppLibraryLayout.applyFolders(library));
        }
    }
}
