package com.model.s.launcher;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.model.s.launcher.dialog.MaterialDialog;
import com.model.s10.launcher.R;

/** The swipe-up action of a dock icon, picked from a list and kept in the launcher's preferences. */
public class DockGesturesInfo {
    private final Launcher mLauncher;
    private final ItemInfo mInfo;

    public DockGesturesInfo(Launcher launcher, ItemInfo info) {
        mLauncher = launcher;
        mInfo = info;
    }

    public void showDockGesturesDialog() {
        String key = "pref_dock_gesture_" + mInfo.id;
        MaterialDialog dialog = new MaterialDialog(mLauncher);
        dialog.setTitle(R.string.dock_gestures_title);
        ListView list = new ListView(mLauncher);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(mLauncher, android.R.layout.simple_list_item_single_choice,
                mLauncher.getResources().getStringArray(R.array.dock_gesture_actions)));
        list.setItemChecked(mLauncher.getSharedPrefs().getInt(key, 0), true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            mLauncher.getSharedPrefs().edit().putInt(key, position).apply();
            dialog.dismiss();
        });
        dialog.setContentView(list);
        dialog.show();
    }

    public static android.app.Activity getActivity(DockGesturesInfo info) {
        return info.mLauncher;
    }

    public static void onDialogClick(DockGesturesInfo info, android.content.DialogInterface dialog) {
        info.mLauncher.getSharedPrefs().edit().remove("pref_dock_gesture_" + info.mInfo.id).apply();
        dialog.dismiss();
    }
}
