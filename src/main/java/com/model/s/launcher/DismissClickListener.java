/*
 * Dialog button handler that only dismisses its dialog, whichever button was pressed.
 */
package com.model.s.launcher;

import android.content.DialogInterface;
import android.preference.CheckBoxPreference;

final public class DismissClickListener implements DialogInterface.OnClickListener {

    @Override
    final public void onClick(DialogInterface dialog, int which) {
        CheckBoxPreference cp = LauncherSetting.mMissedCallCount;
        dialog.dismiss();
    }
}
