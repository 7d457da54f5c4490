/*
 * Dialog button handler whose action depends on a type fixed at construction. Type 0 treats the
 * dialog as a prompt for a backup name and runs the backup, type 1 passes the click to
 * LauncherSetting, and any other value passes it to DockGesturesInfo. The untyped target is cast
 * to whatever the chosen branch needs, so each type must be paired with the matching object.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.preference.CheckBoxPreference;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.model.s.launcher.util.FileUtil;
import com.model.s.launcher.util.UIUtil;
import com.model.s10.launcher.R;

final public class ConfirmDialogListener implements DialogInterface.OnClickListener {
    /**
     * Holds an Activity for types 0 and 1 and a DockGesturesInfo for any other type. A mismatch
     * throws ClassCastException when the button is clicked.
     */
    public final Object target;
    public final int type;


    public ConfirmDialogListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override
    final public void onClick(DialogInterface dialog, int which) {
        Object fg = this.target;

        switch (type) {
            case 0:
                CheckBoxPreference cp = LauncherSetting.mMissedCallCount;
                final Activity activity = (Activity) fg;
                // The name field is looked up in the decor view of the dialog's window, so the
                // dialog must be a Dialog whose layout contains backupTitleId.
                Window window =  ((Dialog) dialog).getWindow();
                View view = window.getDecorView();
                if (view != null) {
                    EditText editText = view.findViewById(R.id.backupTitleId);
                    // Appending "" turns the Editable into a String. An empty name shows a toast
                    // and returns without dismissing, so the user can type a name and try again.
                    if (TextUtils.isEmpty(editText.getText() + "")) {
                        Toast.makeText(
                                activity,
                                activity.getString(R.string.pref_file_name_not_none),
                                Toast.LENGTH_SHORT
                        ).show();
                        return;
                    }
                    try {
                        // The typed text is used as the backup name, so it also names the folder
                        // that is deleted on failure.
                        UIUtil.backupData(activity, editText.getText() + "");
                    } catch (Exception exe) {
                        Toast.makeText(
                                activity,
                                activity.getString(R.string.pref_error),
                                Toast.LENGTH_SHORT
                        ).show();
                        // On failure, removes the folder made of the base backup path, "/" and the
                        // typed text. For example, a name of home1 deletes basePath/home1.
                        UIUtil.deleteDirectory(
                                FileUtil.getBaseBackupPath()
                                        + "/"
                                        + editText.getText()
                        );
                    }
                }
                // Runs after a success or a failure, and also when the decor view is null; only
                // the empty-name case returns early.
                dialog.dismiss();
                break;
            case 1:
                LauncherSetting.onActivityDialogClick((Activity)fg, dialog);
                break;
            default:
                // Any type other than 0 or 1 lands here, so the target must then be a
                // DockGesturesInfo.
                DockGesturesInfo fg_ = (DockGesturesInfo)fg;
                DockGesturesInfo.onDialogClick(fg_, dialog);
                break;
        }
    }
}
