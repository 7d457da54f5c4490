/*
 * Builds the dock gesture dialog for one item from that item's preference. The dialog shows the
 * chosen app's package, or a text saying none is set, with buttons to choose or clear it.
 */
package com.model.s.launcher;

import android.content.ComponentName;
import android.content.DialogInterface;

import com.model.s.launcher.dialog.MaterialDialog;
import com.model.s10.launcher.R;

/**
 * The swipe-up of a dock icon: its dialog picks the app to start (SharedClickListener kind 2 opens the app
 * chooser, request 4, whose pick the Launcher keeps under pref_dock_gesture_ and the item's id)
 * or clears it (ConfirmDialogListener); the Hotseat starts it on a swipe up from the icon.
 */
public class DockGesturesInfo {
    private final Launcher mLauncher;
    private final ItemInfo mInfo;

    public DockGesturesInfo(Launcher launcher, ItemInfo info) {
        mLauncher = launcher;
        mInfo = info;
    }

    public void showDockGesturesDialog() {
        // Null means no app has been chosen for this item yet.
        String app = mLauncher.getSharedPrefs().getString("pref_dock_gesture_" + mInfo.id, null);
        MaterialDialog dialog = new MaterialDialog(mLauncher);
        dialog.setTitle(R.string.dock_gestures_title);
        // The stored value is a flattened ComponentName; only its package name is shown.
        dialog.setMessage(app == null ? mLauncher.getText(R.string.dock_gesture_none) : ComponentName.unflattenFromString(app).getPackageName());
        dialog.setPositiveButton(R.string.dock_gesture_choose, v -> {
            // The dialog closes before the chooser flow starts.
            dialog.dismiss();
            new SharedClickListener(this, 2).onClick(v);
        });
        // Clearing is delegated so that the confirm listener's negative-button path runs with this
        // dialog.
        dialog.setNegativeButton(R.string.dock_gesture_clear, v -> new ConfirmDialogListener(this, 2).onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
        dialog.show();
    }

    public static android.app.Activity getActivity(DockGesturesInfo info) {
        return info.mLauncher;
    }

    public static void onDialogClick(DockGesturesInfo info, android.content.DialogInterface dialog) {
        // Removes the item's key with apply(), which writes asynchronously, then closes the
        // dialog.
        info.mLauncher.getSharedPrefs().edit().remove("pref_dock_gesture_" + info.mInfo.id).apply();
        dialog.dismiss();
    }
}
