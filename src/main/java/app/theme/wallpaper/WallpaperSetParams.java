/*
 * Declares an empty class that holds no state and defines no methods.
 */
package app.theme.wallpaper;

public class WallpaperSetParams {
}
