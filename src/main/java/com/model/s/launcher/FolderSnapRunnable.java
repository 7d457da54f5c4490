/*
 * Deferred task that scrolls the workspace to the screen that holds a folder. It hands
 * snapToScreenId an OpenFolderRunnable built from the stored icon, layout, workspace, folder info
 * and coordinates.
 */
package com.model.s.launcher;

import com.ironsource.OpenFolderRunnable;

final public class FolderSnapRunnable implements Runnable {
    public final FolderIcon icon;
    public final Workspace workspace;
    public final FolderInfo info;
    public final CellLayout layout;
    /**
     * Stored by reference, so any change the caller makes to the array before the task runs is
     * passed on.
     */
    public final int[] coords;

    public FolderSnapRunnable(CellLayout layout,
                              FolderIcon icon,
                              FolderInfo info,
                              Workspace workspace,
                              int[] coords) {
        this.icon = icon;
        this.workspace = workspace;
        this.info = info;
        this.layout = layout;
        this.coords = coords;
    }

    @Override
    final public void run() {
        int i = FolderIcon.mPreviewBackgroundPadding;
        FolderIcon folderIcon = this.icon;
        // The open step is given to snapToScreenId as a callback rather than run here. The final 1
        // is passed to OpenFolderRunnable unchanged.
        this.workspace.snapToScreenId(
                this.info.screenId,
                new OpenFolderRunnable(
                        folderIcon,
                        this.layout,
                        this.workspace,
                        this.info,
                        this.coords,
                        1
                )
        );
    }
}
