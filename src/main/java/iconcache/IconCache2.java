package iconcache;

import android.content.Context;

public class IconCache2 {
    private static IconCache2 sInstance;
    public final Context context;

    private IconCache2(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized IconCache2 getInstance(Context context) {
        if (sInstance == null) sInstance = new IconCache2(context);
        return sInstance;
    }

    public static String buildKey(String packageName, String className) {
        return packageName + "/" + className;
    }
}
