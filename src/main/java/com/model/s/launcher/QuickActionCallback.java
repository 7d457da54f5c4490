/*
 * Wraps the item menu's listener so that the folder-expand ids are handled here first.
 */
package com.model.s.launcher;

import android.view.View;

import com.model.s.launcher.widget.QuickAction;

/** The folder-expand submenu: 121 grows the folder icon to 2x2, 122 to 3x1; other ids go to the item menu. */
public class QuickActionCallback implements QuickAction.onActionListener {
    private final QuickAction.onActionListener mItemListener;

    public QuickActionCallback(QuickAction.onActionListener itemListener) {
        mItemListener = itemListener;
    }

    @Override
    public void onActionClick(View view, int actionId, Object data) {
        // Both checks must pass: id 121 or 122 on a view that is not a FolderIcon goes to the item
        // listener like any other id.
        if (actionId == 121 && view instanceof FolderIcon) {
            ((FolderIcon) view).expandFolder(2, 2);
        } else if (actionId == 122 && view instanceof FolderIcon) {
            ((FolderIcon) view).expandFolder(3, 1);
        } else {
            mItemListener.onActionClick(view, actionId, data);
        }
    }
}
