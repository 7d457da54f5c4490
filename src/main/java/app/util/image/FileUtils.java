/*
 * Static file helpers: fixed theme folder paths under external storage, a lookup in the app's
 * files directory, UTF-8 text reading, and existence and delete checks that accept null.
 */
package app.util.image;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtils {
    public static String themeRoot = Environment.getExternalStorageDirectory().getPath() + "/.ThemePlay/";
    public static String THEME_PATH = themeRoot + "theme/";
    public static String themeDir = THEME_PATH;

    public static File getFile(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        // Returns null, not a File, when nothing exists under that name.
        return file.exists() ? file : null;
    }

    public static String readText(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Any read error yields null rather than an exception.
            return null;
        }
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
