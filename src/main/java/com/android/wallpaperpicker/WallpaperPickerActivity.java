/*
 * Adds a wallpaperReady flag, which callers set through setWallpaperReady, to the crop screen.
 */
package com.android.wallpaperpicker;

public class WallpaperPickerActivity extends WallpaperCropActivity {
    public boolean wallpaperReady;

    public void setWallpaperReady(boolean ready) {
        wallpaperReady = ready;
    }
}
