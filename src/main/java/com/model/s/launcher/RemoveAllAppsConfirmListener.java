/*
 * Dialog button that closes the dialog and removes the item; removeItem is also used by
 * PopupDismissListener when its popup closes.
 */
package com.model.s.launcher;

import android.view.View;

import com.model.s.launcher.dialog.MaterialDialog;
import com.model.s.launcher.widget.QuickAction;

/** "Remove" of the most-used notice: takes the item off its page and out of the database. */
public class RemoveAllAppsConfirmListener implements View.OnClickListener {
    private final View mItemView;
    private final DropTarget.DragObject mDragObject;
    private final MaterialDialog mDialog;

    public RemoveAllAppsConfirmListener(QuickAction.onActionListener listener, View itemView,
            DropTarget.DragObject dragObject, MaterialDialog dialog) {
        mItemView = itemView;
        mDragObject = dragObject;
        mDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        mDialog.dismiss();
        removeItem(mItemView, mDragObject);
    }

    /** Takes the item's view off its page and the item out of the database. */
    static void removeItem(View itemView, DropTarget.DragObject dragObject) {
        Launcher launcher = Launcher.getLauncher(itemView.getContext());
        Workspace workspace = launcher.getWorkspace();
        CellLayout parent = workspace.getParentCellLayoutForView(itemView);
        // A view that is not on any workspace page yields null; then only the database entry is
        // removed.
        if (parent != null) {
            parent.removeView(itemView);
            // Stops the view's time-tick updates for the screen it was on, keyed by that page's
            // screen id.
            workspace.removeTimeTickObserver(workspace.getIdForScreen(parent), itemView);
        }
        // The view's tag must be an ItemInfo or this cast throws; dragObject is passed through
        // unchanged.
        LauncherUtils.removeItem(launcher, dragObject, (ItemInfo) itemView.getTag());
    }
}
