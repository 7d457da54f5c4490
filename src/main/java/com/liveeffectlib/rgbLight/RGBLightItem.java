/*
 * Immutable RGB light preset: a key matched against the saved preset preference, icon and title
 * resources, the color list, and the default border type, border width and duration used when
 * nothing is saved.
 */
package com.liveeffectlib.rgbLight;

public final class RGBLightItem {
    public final String key;
    public final int iconRes;
    public final int titleRes;
    public final int[] colors;
    public final int borderType;
    public final int borderWidth;
    public final int duration;

    public RGBLightItem(String key, int iconRes, int titleRes, int[] colors, int borderType, int borderWidth, int duration) {
        this.key = key;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.colors = colors;
        this.borderType = borderType;
        this.borderWidth = borderWidth;
        this.duration = duration;
    }
}
