/*
 * Orders WallpaperItem objects by likes, most liked first; items with 12 and 5 likes sort as 12,
 * then 5.
 */
package themeui;

import com.liveeffectlib.wallpaper.WallpaperItem;

import java.util.Comparator;

public final class WallpaperComparator implements Comparator<Object> {
    public final int kind;

    public WallpaperComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((WallpaperItem) b).likes, ((WallpaperItem) a).likes);
    }
}
