/*
 * Wraps ColorCustomInfo, a named array of color ints; the array is kept as given, not copied.
 */
package com.android.customization.model.color;

public class ColorCustomOption {

    public static class ColorCustomInfo {
        public final String name;
        public final int[] colors;

        public ColorCustomInfo(String name, int[] colors) {
            this.name = name;
            this.colors = colors;
        }
    }
}
