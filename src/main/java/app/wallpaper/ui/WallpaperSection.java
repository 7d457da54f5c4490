/*
 * Plain data for a section: type, wallpaper item, title as resource id or text, and items.
 */
package app.wallpaper.ui;

import com.liveeffectlib.wallpaper.WallpaperItem;

import java.util.ArrayList;

public class WallpaperSection {

    public int type;
    public WallpaperItem wallpaperItem;
    public int titleResId;
    public String title;
    public ArrayList items;
}
