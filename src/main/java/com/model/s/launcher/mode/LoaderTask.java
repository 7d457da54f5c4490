/*
 * Two static bitmaps shared across the whole process; nothing here sets or clears them.
 */
package com.model.s.launcher.mode;

import android.graphics.Bitmap;

public class LoaderTask {
    public static Bitmap sSettingBitmap;
    public static Bitmap sThemeBitmap;
}
