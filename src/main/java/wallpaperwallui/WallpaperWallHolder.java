/*
 * Exposes the single shared WallpaperWallView through an instance field set at construction.
 */
package wallpaperwallui;

public class WallpaperWallHolder {
    public final WallpaperWallView wallView = WallpaperWallView.wall;
}
