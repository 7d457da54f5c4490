/*
 * Maps the tag a data-bound layout root carries, "layout/<name>_0", to the resource id of each of
 * the two preview layouts.
 */
package wallpaperwallui;

import com.model.s10.launcher.R;

import java.util.HashMap;

public class WallpaperWallLayoutIdMap {
    public static final HashMap<String, Integer> sKeys = new HashMap<>(2);

    static {
        sKeys.put("layout/wallpaper_wall_preview_image_item_0", R.layout.wallpaper_wall_preview_image_item);
        sKeys.put("layout/wallpaper_wall_preview_layout_0", R.layout.wallpaper_wall_preview_layout);
    }
}
