package palette;

import com.android.customization.model.color.ColorCustomOption;

import java.util.ArrayList;
import java.util.List;

public class ColorScheme {
    public final int seed;
    public List<ColorCustomOption.ColorCustomInfo> accent1 = new ArrayList<>();
    public List<ColorCustomOption.ColorCustomInfo> accent2 = new ArrayList<>();

    public ColorScheme(int seed) {
        this.seed = seed;
    }
}
