/*
 * One saved wallpaper, identified by its file path; list removal matches entries by identity.
 */
package app.theme.wallpaper;

public class MineWallpaperItem {
    public final String path;

    public MineWallpaperItem(String path) {
        this.path = path;
    }
}
