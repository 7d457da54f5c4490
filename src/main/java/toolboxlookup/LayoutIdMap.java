/*
 * Maps layout tag strings of the form layout/<name>_0 to the matching layout resource ids for the
 * seven toolbox layouts.
 */
package toolboxlookup;

import com.model.s10.launcher.R;

import java.util.HashMap;

public class LayoutIdMap {
    /**
     * The capacity of 7 matches the seven entries put below; a tag not listed here has no entry,
     * so get returns null.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<>(7);

    static {
        sKeys.put("layout/toolbox_item_view_0", R.layout.toolbox_item_view);
        sKeys.put("layout/toolbox_lib_activity_layout_0", R.layout.toolbox_lib_activity_layout);
        sKeys.put("layout/toolbox_theme_item_0", R.layout.toolbox_theme_item);
        sKeys.put("layout/toolbox_theme_layout_0", R.layout.toolbox_theme_layout);
        sKeys.put("layout/toolbox_wallpaper_item_0", R.layout.toolbox_wallpaper_item);
        sKeys.put("layout/toolbox_wallpaper_layout_0", R.layout.toolbox_wallpaper_layout);
        sKeys.put("layout/toolbox_weather_ios14_widget_layout_0", R.layout.toolbox_weather_ios14_widget_layout);
    }
}
