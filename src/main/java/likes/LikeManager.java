package likes;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Pair;

import com.welrovan.theme.store.WallpaperSetActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class LikeManager {
    public static String wallpaperPath = WallpaperSetActivity.WALLPAPER_DIR;

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static Pair openConnection(Context context, Uri uri) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        return new Pair(connection.getInputStream(), connection);
    }

    public static void saveBitmap(Bitmap bitmap, String name) throws IOException {
        File dir = new File(wallpaperPath);
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static final ArrayList loadedItems = new ArrayList();
}
