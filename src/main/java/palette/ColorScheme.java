/*
 * A seed colour with two accent lists, which stay null until set; recoveryCustomCfg writes out all
 * three.
 */
package palette;

import com.android.customization.model.color.ColorCustomOption;

import java.util.List;

public class ColorScheme {
    public final int seed;
    public List<ColorCustomOption.ColorCustomInfo> accent1;
    public List<ColorCustomOption.ColorCustomInfo> accent2;

    public ColorScheme(int seed) {
        this.seed = seed;
    }
}
