package com.model.s.launcher;

import android.content.Context;

/** Sizes of the launcher's parts on this device. */
public class DeviceProfile {
    public final int edgeMarginPx;

    public DeviceProfile(Context context) {
        edgeMarginPx = (int) (8 * context.getResources().getDisplayMetrics().density);
    }
}
