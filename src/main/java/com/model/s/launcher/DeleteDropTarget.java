/*
 * A TextView drop target whose one helper tests whether a drag carries a desktop folder.
 */
package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The "remove" target shown while an item is dragged. */
public class DeleteDropTarget extends TextView implements DropTarget {
    public DeleteDropTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns false for a null drag object, for items that are not folders, and for folders in any
     * container other than the desktop.
     */
    public static boolean isWorkspaceFolder(DragObject d) {
        return d != null && d.dragInfo instanceof FolderInfo
                && ((FolderInfo) d.dragInfo).container == LauncherSettings.Favorites.CONTAINER_DESKTOP;
    }
}
