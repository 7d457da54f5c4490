/*
 * Maps a key to a path in the app's cache directory; the file is neither created nor checked.
 */
package cache;

import android.content.Context;

import java.io.File;

public class FileCache {
    public static File getFile(Context context, String key) {
        return new File(context.getCacheDir(), key);
    }
}
