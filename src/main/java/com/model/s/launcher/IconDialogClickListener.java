/*
 * Dialog button handler that only closes the dialog; all three caseIndex branches end in the same
 * dismiss, whichever button was pressed.
 */
package com.model.s.launcher;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;

import com.model.s.launcher.setting.sub.IconListPreference;

public final class IconDialogClickListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public IconDialogClickListener(int caseIndex){
        this.caseIndex = caseIndex;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index which is never read, so every button of the dialog just closes it.
        switch (caseIndex){
            case 0:
                BitmapDrawable bitmapDrawable = Launcher.sBackgroundIconBelow;
                dialog.dismiss();
                break;
            case 1:
                int defaultIndex = IconListPreference.DEFAULT_INDEX;
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
