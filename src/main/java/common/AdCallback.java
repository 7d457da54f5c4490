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

    private static final java.util.concurrent.ExecutorService sExecutor =
            java.util.concurrent.Executors.newSingleThreadExecutor();

    public static void execute(Runnable task, Runnable onDone) {
        sExecutor.execute(() -> {
            task.run();
            if (onDone != null) new android.os.Handler(android.os.Looper.getMainLooper()).post(onDone);
        });
    }
}
