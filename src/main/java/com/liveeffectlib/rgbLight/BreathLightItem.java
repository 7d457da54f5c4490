/*
 * Breath light effect settings: a color array, width and speed on top of the base effect name.
 */
package com.liveeffectlib.rgbLight;

import com.liveeffectlib.LiveEffectItem;

public class BreathLightItem extends LiveEffectItem {
    public int[] colors;
    public int width;
    public int speed;

    public void setColors(int[] colors) {
        this.colors = colors;
    }
}
