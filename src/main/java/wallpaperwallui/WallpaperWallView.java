package wallpaperwallui;

public class WallpaperWallView {
    public final WallpaperWallConfig config = new WallpaperWallConfig();
}
