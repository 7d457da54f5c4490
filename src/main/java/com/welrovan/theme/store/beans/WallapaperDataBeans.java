/*
 * A wallpaper item extended with a display flag, a thumbnail uri and a source url.
 */
package com.welrovan.theme.store.beans;

import themedata.WallpaperItem2;

public class WallapaperDataBeans extends WallpaperItem2 {
    public boolean show;
    public String WallpaperThumbUri = "";
    public String sourceUrl;
}
