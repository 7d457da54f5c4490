/*
 * Places the intent carried in EXTRA_SHORTCUT_INTENT on the first vacant cell of the page the
 * desktop currently shows, through Launcher.completeAddApplication. A missing intent, a missing
 * page or a full page all end in the out-of-space toast.
 */
package com.model.s.launcher;

import android.content.Intent;

public class InstallShortcutReceiver {
    public static void sendToDeskTop(Launcher launcher, Intent data) {
        Intent target = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        CellLayout page = (CellLayout) launcher.mWorkspace.getChildAt(launcher.mWorkspace.mCurrentPage);
        int[] cell = new int[2];
        if (target == null || page == null || !page.getVacantCell(cell)) {
            launcher.showOutOfSpaceMessage(false);
            return;
        }
        launcher.completeAddApplication(target, LauncherSettings.Favorites.CONTAINER_DESKTOP,
                launcher.mWorkspace.getIdForScreen(page), cell[0], cell[1]);
    }
}
