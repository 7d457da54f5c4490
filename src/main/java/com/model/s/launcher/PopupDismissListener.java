/*
 * Closing the popup removes the item only while the shared flag is still set, using the same
 * removal as the confirm button.
 */
package com.model.s.launcher;

import android.view.View;
import android.widget.PopupWindow;

import com.model.s.launcher.widget.QuickAction;

/** When the "removed" popup closes without undo, the item leaves its page and the database. */
public class PopupDismissListener implements PopupWindow.OnDismissListener {
    private final boolean[] mRemove;
    private final View mItemView;
    private final DropTarget.DragObject mDragObject;

    public PopupDismissListener(QuickAction.onActionListener listener, boolean[] remove, View toastView,
            View itemView, DropTarget.DragObject dragObject) {
        mRemove = remove;
        mItemView = itemView;
        mDragObject = dragObject;
    }

    @Override
    public void onDismiss() {
        if (!mRemove[0]) return;
        // Cleared before the removal, so a repeat dismiss with the same array removes nothing.
        mRemove[0] = false;
        RemoveAllAppsConfirmListener.removeItem(mItemView, mDragObject);
    }
}
