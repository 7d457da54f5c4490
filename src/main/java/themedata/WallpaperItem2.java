/*
 * Serializable wallpaper record; available starts true, and WallpaperFragment shows an entry only
 * while it stays true.
 */
package themedata;

import java.io.Serializable;

public class WallpaperItem2 implements Serializable {
    public String id;
    public String name;
    public String url;
    public String path;

    /**
     * Clears only url and path; the id, name and imageUrl remain.
     */
    public void release() {
        url = null;
        path = null;
    }

    public String imageUrl;

    public boolean available = true;

    public boolean isPrime;

    public boolean liked;

    public int likeCount;
}
