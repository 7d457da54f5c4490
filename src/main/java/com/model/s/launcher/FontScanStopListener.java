/*
 * Stops the font scan of the held UserFonts when the dialog it is attached to is dismissed.
 */
package com.model.s.launcher;

import android.content.DialogInterface;

import com.model.s.launcher.data.UserFonts;

public final class FontScanStopListener implements DialogInterface.OnDismissListener {
    public final UserFonts fonts;

    public FontScanStopListener(UserFonts fonts) {
        this.fonts = fonts;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        fonts.StopScaning();
    }
}
