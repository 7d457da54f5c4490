// Stands in for the API 36 class that Robolectric's ShadowWallpaperManager names, absent from the API 35 jar used here.
package android.app.wallpaper;

/**
 * Has no members; the type only needs to exist so it can be named.
 */
public final class WallpaperDescription {
}
