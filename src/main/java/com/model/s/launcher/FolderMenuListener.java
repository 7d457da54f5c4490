/*
 * Ties one Folder to two callbacks: a drag-exit alarm and the folder's dropdown menu. Adding apps
 * and the colour picker each return early when ActivityGuard blocks them for the launcher
 * activity; sorting has no such check. Sorting records the folder id in the stored sort set, sorts
 * the contents, forces the paged content to be placed again and passes the new order to an app
 * library folder. The colour picker hands its result to a ColorAndSortChangeListener.
 */
package com.model.s.launcher;

import android.app.Activity;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.util.UIUtil;
import com.model.s.launcher.widget.SimpleDropDownAdapter$DropDownItem;
import com.model.s.launcher.widget.SimpleSpinner$OnDropDownListener;
import guard.ActivityGuard;

import java.util.Set;

/**
 * Shared folder listener: the alarm completes a drag exit, and dropdown ids 0 to 2 are add apps,
 * sort, and background color.
 */
final class FolderMenuListener implements OnAlarmListener, SimpleSpinner$OnDropDownListener {
    /**
     * The folder whose launcher, info and content every branch works on.
     */
    final Folder outerFolder;

    public FolderMenuListener(Folder folder) {
        this.outerFolder = folder;
    }

    @Override // com.model.s.launcher.OnAlarmListener
    public void onAlarm() {
        this.outerFolder.completeDragExit();
    }

    @Override // com.model.s.launcher.widget.SimpleSpinner$OnDropDownListener
    public void onDropDownItemClick(SimpleDropDownAdapter$DropDownItem item) {
        // Item ids other than 0, 1 and 2 do nothing.
        switch (item.id) {
            case 0:
                // A blocked add-apps request does nothing at all.
                if (!ActivityGuard.isAddAppsBlocked((Activity) this.outerFolder.mLauncher)) {
                    // A locked desktop unlocked more than five minutes ago shows the lock dialog
                    // instead of adding apps.
                    if (SettingData.getDesktopLockDesktop(this.outerFolder.getContext()) && UIUtil.isUnlockOver5Minute()) {
                        UIUtil.showDesktopLockDialog(this.outerFolder.getContext(), ((Launcher) this.outerFolder.mLauncher).isAlreadyOpenLockDialog);
                        return;
                    }
                    ((Launcher) this.outerFolder.mLauncher).requestAddAppsToFolder(this.outerFolder.mInfo);
                    return;
                }
                return;
            case 1:
                // The set is read, changed in place and written back whole.
                Set<String> folderSortSet = SettingData.getFolderSortSet(this.outerFolder.getContext());
                // The folder id is stored as a string; it is added only when missing, so the set
                // holds no duplicates.
                if (!folderSortSet.contains("" + this.outerFolder.mInfo.id)) {
                    folderSortSet.add("" + this.outerFolder.mInfo.id);
                    SettingData.setFolderSortSet(this.outerFolder.getContext(), folderSortSet);
                }
                // Sort first, then mark placement dirty so rearrangeContent lays the items out
                // again in the new order.
                Folder.sortContents(this.outerFolder, this.outerFolder.mInfo.contents);
                // With no content view yet, only the rearrange below runs.
                if (this.outerFolder.mContent != null) {
                    this.outerFolder.mContent.setItemPlacementDirty(true);
                    this.outerFolder.mContent.revertState();
                    this.outerFolder.mItemsInvalidated = true;
                }
                Folder.rearrangeContent(this.outerFolder);
                // App library folders are given the new reading order after the rearrange, so they
                // get the sorted list.
                if (this.outerFolder.isOSAppLibraryFolder && this.outerFolder.updateAppLibraryFolderListener != null) {
                    ((OSAppLibraryOuterFolder) this.outerFolder.updateAppLibraryFolderListener).updateAppLibraryFolder(this.outerFolder.getItemsInReadingOrder());
                }
                // updateAfterSort runs last, after the contents, the layout and any app library
                // folder have the new order.
                Folder.updateAfterSort(this.outerFolder);
                return;
            case 2:
                if (!ActivityGuard.isColorPickerBlocked((Activity) this.outerFolder.mLauncher)) {
                    // The picker is built per click as a standalone preference; it only opens the
                    // dialog and reports the chosen colour through its change listener.
                    ColorPickerPreference colorPickerPreference = new ColorPickerPreference(this.outerFolder.getContext());
                    colorPickerPreference.setKey("pref_folder_background_color");
                    colorPickerPreference.alphaSliderEnabled = true;
                    colorPickerPreference.hexValueEnabled = true;
                    colorPickerPreference.presetsEnabled = true;
                    // Unlike the other background picker, this one opens with the stored alpha
                    // kept.
                    colorPickerPreference.setColor(SettingData.getFolderBackgroundColor(this.outerFolder.getContext()));
                    colorPickerPreference.showPickerDialog();
                    colorPickerPreference.setOnPreferenceChangeListener(new ColorAndSortChangeListener(this, 0));
                    return;
                }
                return;
            default:
                return;
        }
    }
}
