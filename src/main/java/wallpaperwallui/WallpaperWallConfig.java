/*
 * One flag, cleared by WallpaperWallView.run after each wallpaper change.
 */
package wallpaperwallui;

public class WallpaperWallConfig {
    public boolean intervalChanged;
}
