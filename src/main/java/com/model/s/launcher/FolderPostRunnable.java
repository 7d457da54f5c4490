/*
 * Deferred task whose action depends on its type. Type 0 removes a folder's view from the launcher
 * drag layer, type 1 initialises UMConfigure with the application context of a terms view, and any
 * other value starts hide-apps selection on an edit-mode page. The target must be the object the
 * chosen branch casts to.
 */
package com.model.s.launcher;

import com.umeng.commonsdk.UMConfigure;

final public class FolderPostRunnable implements Runnable {
    public final int type;
    public final Object target;

    public FolderPostRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    final public void run() {
        switch (type) {
            case 0:
                Folder f = ((FolderAnimatorListener) target).folderView;
                DragLayer dragLayer = (f).mLauncher.getDragLayer();
                dragLayer.removeView(Folder.getDragLayerView(f));
                break;
            case 1:
                // The application context is used rather than the view's own context, so the init
                // call does not hold on to the owner.
                UMConfigure.init(
                        LauncherLoadingTermsView.getOwnerContext(
                                (LauncherLoadingTermsView)((Folder.AnonymousClass12) target).owner)
                        .getApplicationContext(),
                        1,
                        null);
                break;
            default:
                EditModePagedView page = (EditModePagedView)target;
                EditModePagedView.startHideAppsSelection(page);
                break;
        }
    }
}
