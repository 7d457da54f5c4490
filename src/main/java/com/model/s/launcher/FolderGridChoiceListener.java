/*
 * Applies a choice from the folder grid dialog. The picked item sets the row count, which is
 * written both to the setting screen's grid profile and to stored settings, and the folder grid
 * preference summary then shows rows x columns, such as "4 x 3" for item 1. The dialog is
 * dismissed afterwards.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.content.DialogInterface;

import com.model.s.launcher.setting.data.SettingData;

final class FolderGridChoiceListener implements DialogInterface.OnClickListener {
   final LauncherSetting outer;
	final Activity activity;

   public FolderGridChoiceListener(LauncherSetting outer, Activity activity) {
      this.outer = outer;
		this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
		// Dialog item 0 means 3 rows, 1 means 4, and 2 means 5. Any other index falls back to 3,
		// and the column count is always fixed at 3.
		int row = 3;
      if (which == 1) {
			row = 4;
      } else if (which == 2) {
			row = 5;
      }

		LauncherSetting.getGridProfile(outer).folderNumRows = row;
		LauncherSetting.getGridProfile(outer).folderNumColumns = 3;
		// The in-memory grid profile and the stored settings are updated together so the summary
		// and later loads agree.
		SettingData.setMaxFolderGridRow(this.activity, row);
		SettingData.setMaxFolderGridColumn(this.activity, 3);

		// The summary is read back from the profile just written, so it matches the stored values.
		LauncherSetting.getFolderGridPref(outer).setSummary(LauncherSetting.getGridProfile(outer).folderNumRows+" x "+LauncherSetting.getGridProfile(outer).folderNumColumns);

      dialog.dismiss();
   }
}
