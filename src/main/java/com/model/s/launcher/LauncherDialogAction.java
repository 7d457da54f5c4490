/*
 * Holds a dialog and an action code taken at construction, and reacts to clicks according to that
 * code.
 */
package com.model.s.launcher;

import android.app.Dialog;
import android.view.View;

/** A dialog button of the launcher; action 2 closes the dialog. */
public class LauncherDialogAction implements View.OnClickListener {
    private final Dialog mDialog;
    private final int mAction;

    public LauncherDialogAction(Dialog dialog, int action) {
        mDialog = dialog;
        mAction = action;
    }

    @Override
    public void onClick(View v) {
        // Any code other than 2 leaves the dialog open.
        if (mAction == 2) mDialog.dismiss();
    }
}
