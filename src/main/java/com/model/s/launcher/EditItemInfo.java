/*
 * Starts EditInfoActivity from the launcher with the item's id and title, and passes the same
 * bitmap in two icon positions.
 */
package com.model.s.launcher;

import android.graphics.Bitmap;
import android.view.View;

import com.welrovan.editlib.EditInfoActivity;

/** Opens the icon editor for a desktop item with the icon it shows now. */
public class EditItemInfo {
    private final Launcher mLauncher;

    public EditItemInfo(Launcher launcher, View view) {
        mLauncher = launcher;
    }

    public void showEditIconDialog(ItemInfo info, Bitmap icon) {
        // A null title is sent as an empty string rather than as null.
        String title = info.title == null ? "" : info.title.toString();
        EditInfoActivity.startEditInfo(mLauncher, info.id, title, icon, icon, null, true, false);
    }
}
