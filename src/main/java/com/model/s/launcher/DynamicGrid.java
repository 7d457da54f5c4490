package com.model.s.launcher;

import android.content.Context;

/** The device profile chosen for this screen. */
public class DynamicGrid {
    private final DeviceProfile mProfile;

    public DynamicGrid(Context context) {
        mProfile = new DeviceProfile(context);
    }

    public DeviceProfile getDeviceProfile() {
        return mProfile;
    }
}
