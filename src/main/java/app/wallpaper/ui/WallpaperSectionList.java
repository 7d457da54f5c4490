/*
 * Holds one raw list, created with the object and never replaced.
 */
package app.wallpaper.ui;

import java.util.ArrayList;

public class WallpaperSectionList {

    public final ArrayList items = new ArrayList();
}
