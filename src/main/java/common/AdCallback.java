package common;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class AdCallback {
    public static int screenWidth;
    public static int screenHeight;
    public static float density;

    public static void initScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
    }

    public static void onPreCreate(Activity activity) {
        initScreenSize(activity);
    }
}
