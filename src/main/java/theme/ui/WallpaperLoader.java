/*
 * Maps a wallpaper URL to a cached file under LikeManager.wallpaperPath, matched on the URL's last
 * path segment, so a/b.jpg looks for b.jpg. It falls back to the URL itself, and a null URL gives
 * an empty string.
 */
package theme.ui;

import java.io.File;

import likes.LikeManager;

public final class WallpaperLoader {
    public static String resolve(String url) {
        if (url == null) {
            return "";
        }
        File cached = new File(LikeManager.wallpaperPath, new File(url).getName());
        return cached.exists() ? cached.getAbsolutePath() : url;
    }
}
