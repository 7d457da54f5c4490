package com.model.s.launcher;

import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds the apps at position index in lists to the folder whose id sits at the same position in
 * ids.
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
        // info is null when no model exists or the id has no folder, and that null is still passed
        // on.
        FolderInfo info = model != null ? LauncherModel.sBgDataModel.folders.get(folderId) : null;
        List<ShortcutInfo> showList = (List<ShortcutInfo>) lists.get(index);

        ((Launcher) model.getCallbacks()).addAppsToFolder(info, showList, false);
    }
}
