/*
 * Deferred task that moves the workspace to the folder's screen with snapToScreenId. It passes
 * along an OpenFolderRunnable built from the stored icon, layout, workspace, folder info and
 * coordinates, with 1 as the final argument.
 */
package com.model.s.launcher;

import com.ironsource.OpenFolderRunnable;

final public class ShapeAdapter implements Runnable {
    public final FolderIcon icon;
    public final Workspace workspace;
    public final FolderInfo info;
    public final CellLayout layout;
    /**
     * Stored by reference, so any change the caller makes to the array before the task runs is
     * seen by the open step.
     */
    public final int[] coords;

    public ShapeAdapter(CellLayout layout,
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
        // The screen id is read from info only when the task runs, not at construction.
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
