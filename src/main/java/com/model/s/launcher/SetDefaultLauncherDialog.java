/*
 * Dialog offering to make this app the default launcher; its Go button notifies the optional
 * listener, closes the dialog, then calls LauncherSetting.makeDefaultLauncherPre.
 */
package com.model.s.launcher;

import android.content.Context;

import com.model.s.launcher.dialog.MaterialDialog;
import com.model.s10.launcher.R;

public class SetDefaultLauncherDialog extends MaterialDialog {

    public interface OnGoButtonOnclickListener {
        void onGoButtonOnclick();
    }

    private OnGoButtonOnclickListener mListener;

    public SetDefaultLauncherDialog(Context context) {
        super(context);
        setTitle(R.string.pref_set_default_launcher_title);
        setMessage(R.string.pref_set_default_launcher_dialog_on_msg);
        setPositiveButton(R.string.set_default_launcher_go, v -> {
            // The listener runs before dismiss, so it still sees the dialog open.
            if (mListener != null) mListener.onGoButtonOnclick();
            dismiss();
            LauncherSetting.makeDefaultLauncherPre(getContext());
        });
    }

    public void setOnGoButtonOnclickListener(OnGoButtonOnclickListener listener) {
        mListener = listener;
    }
}
