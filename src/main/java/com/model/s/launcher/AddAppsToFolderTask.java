package com.model.s.launcher;

import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds the app at position index in lists (a ComponentName) to the folder whose id sits at the
 * same position in ids.
 */
public final class AddAppsToFolderTask implements Runnable {
    public final LauncherEventReceiver launcher;
    public final ArrayList ids;
    public final int index;
    public final ArrayList lists;
    public AddAppsToFolderTask(LauncherEventReceiver launcher, ArrayList ids, int index, ArrayList lists) {
        this.launcher = launcher;
        this.ids = ids;
        this.index = index;
        this.lists = lists;
    }
    @Override
    public final void run() {
        //Takes the specified folder id
        long folderId = (((Integer) ids.get(index)).intValue());
        HandlerThread bgThread = LauncherModel.sWorkerThread;
        LauncherAppState state = LauncherAppState.getInstanceNoCreate();
        LauncherModel model = state != null ? state.getModel() : null;
        if (model == null) {
            return;
        }
        // info is null when the id has no folder, and that null is still passed
        // on.
        FolderInfo info = model != null ? LauncherModel.sBgDataModel.folders.get(folderId) : null;
        List<ShortcutInfo> showList = java.util.Collections.singletonList(new ShortcutInfo((android.content.ComponentName) lists.get(index), state.getIconCache()));

        ((Launcher) model.getCallbacks()).addAppsToFolder(info, showList, false);
    }
}
