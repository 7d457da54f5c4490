/*
 * Static helpers with no shared state: one adds a finger effect item to a list, one maps a length
 * unit to a code, one detaches a view from its parent and one reaches the device profile through
 * the launcher app state.
 */
package com.ironsource.adapters.ironsource;

import com.liveeffectlib.finger.FingerItem;

import java.util.ArrayList;

public final class AppHelpers {
    public static void addFingerItem(int iconRes, String name, int[] frames, int effectType, ArrayList list) {
        FingerItem item = new FingerItem(iconRes, name, frames);
        item.effectType = effectType;
        list.add(item);
    }

    public static int unitCode(String unit) {
        // The code is the 1-based position in this list: px gives 1, cm gives 5, pc gives 8. An
        // unknown unit, or null, gives -1 and throws.
        int i = java.util.Arrays.asList("px", "em", "ex", "in", "cm", "mm", "pt", "pc").indexOf(unit);
        if (i < 0) throw new IllegalArgumentException(unit);
        return i + 1;
    }

    public static void removeFromParent(android.view.View view) {
        // A view with no parent, or with a parent that is not a ViewGroup, is left untouched.
        if (view != null && view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static com.model.s.launcher.DeviceProfile deviceProfile(
            com.model.s.launcher.util.MainThreadInitializedObject<com.model.s.launcher.LauncherAppState> appState) {
        return appState.getNoCreate().getDynamicGrid().getDeviceProfile();
    }
}
