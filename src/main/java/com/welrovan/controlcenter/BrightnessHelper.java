/*
 * Converts a percentage to the system's 0–255 brightness and writes it only when the app may write
 * system settings; otherwise the call does nothing.
 */
package com.welrovan.controlcenter;

import android.content.Context;
import android.provider.Settings;

public final class BrightnessHelper {
    private final Context context;

    public BrightnessHelper(Context context) {
        this.context = context;
    }

    public void setBrightness(int percent) {
        if (Settings.System.canWrite(context)) {
            // Integer math truncates, so 50 gives 12750/100 = 127 and 100 gives 255.
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, percent * 255 / 100);
        }
    }
}
