/*
 * Runnable that, when built with type 1, asks the launcher hosting the folder icon to open that
 * folder; other types do nothing.
 */
package com.ironsource;

import com.model.s.launcher.CellLayout;
import com.model.s.launcher.FolderIcon;
import com.model.s.launcher.FolderInfo;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.Workspace;

public class OpenFolderRunnable implements Runnable {
    private final FolderIcon mIcon;
    private final int mType;

    public OpenFolderRunnable(FolderIcon icon, CellLayout layout, Workspace workspace, FolderInfo info, int[] coords, int type) {
        mIcon = icon;
        mType = type;
    }

    @Override
    public void run() {
        // The icon's context is cast to Launcher, so the icon must sit in a Launcher activity or
        // this throws ClassCastException.
        if (mType == 1) ((Launcher) mIcon.getContext()).openFolder(mIcon);
    }
}
