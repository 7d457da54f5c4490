/*
 * A mutable holder for one integer state code, 0 by default.
 */
package picker;

public class WallpaperLoadState {
    public int state;
}
