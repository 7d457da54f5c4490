/*
 * Builds one DeviceProfile when created and returns that same object on every call.
 */
package com.model.s.launcher;

import android.content.Context;
import android.util.DisplayMetrics;

/** Gives the device profile of the current display and settings. */
public class DynamicGrid {
    private final DeviceProfile mProfile;

    DynamicGrid(Context context) {
        mProfile = new DeviceProfile(context);
    }

    public DeviceProfile getDeviceProfile() {
        return mProfile;
    }

    public static int pxFromDp(float dp, DisplayMetrics metrics) {
        // Example: 48 dp at density 2.0 gives 96 px, and a half pixel rounds up.
        return Math.round(dp * metrics.density);
    }
}
