/*
 * Holds a wallpaper's name and URL, with data repeating the URL.
 */
package toolbox;

public class WallpaperItem2 {
    public final String name;
    public final String url;
    public final String data;

    public WallpaperItem2(String name, String url) {
        this.name = name;
        this.url = url;
        this.data = url;
    }
}
