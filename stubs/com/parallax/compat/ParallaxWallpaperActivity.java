// Stand-in for the parallax-wallpaper module's screen, which the first commit does not hold: an empty
// activity the parallax wallpaper display widget (8013) opens; sState is the module's state, left at 0.
package com.parallax.compat;

import android.app.Activity;

public class ParallaxWallpaperActivity extends Activity {
    public static int sState;
}
