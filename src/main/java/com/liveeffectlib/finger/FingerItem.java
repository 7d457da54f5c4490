/*
 * Holds a finger effect's icon, name and frame resources, plus an effectType that is set after
 * construction, as AppHelpers.addFingerItem does.
 */
package com.liveeffectlib.finger;

public class FingerItem {
    public final int iconRes;
    public final String name;
    public final int[] frames;
    public int effectType;

    public FingerItem(int iconRes, String name, int[] frames) {
        this.iconRes = iconRes;
        this.name = name;
        this.frames = frames;
    }
}
