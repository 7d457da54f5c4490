package com.model.s.launcher.setting.sub;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
