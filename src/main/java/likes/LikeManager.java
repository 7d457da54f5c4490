/*
 * Static helpers for the wallpaper store. They download streams and images, save bitmaps to the
 * wallpaper folder, read and parse the cached wallpaper config, and track likes in the
 * "wallpaper_likes" preferences. Likes are kept in two separate forms: a string set of liked ids,
 * and a boolean per id under "liked_" + id. isLiked reads only the booleans, so it agrees with the
 * set only when both are updated. likedWallpapers is a live read-only view of the set.
 */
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
        // A null path counts as missing rather than throwing.
        return path != null && new File(path).exists();
    }

    public static Pair openConnection(Context context, Uri uri) throws IOException {
        // Timeouts of 15000 ms each for connecting and reading. getInputStream throws for error
        // responses, so a returned pair always has an open stream.
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        // The pair holds the stream and the connection; the caller owns both and must close the
        // stream and disconnect.
        return new Pair(connection.getInputStream(), connection);
    }

    public static void saveBitmap(Bitmap bitmap, String name) throws IOException {
        File dir = new File(wallpaperPath);
        // Creates any missing parent folders first; a file with the same name already in the
        // folder is overwritten.
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG ignores the quality value; try-with-resources closes the file even when compress
            // throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static final ArrayList loadedItems = new ArrayList();

    public static String getWallpaperConfig() {
        // Reads the config from the app's cache folder; it returns null when the file is missing
        // or cannot be read.
        java.io.File file = new java.io.File(com.model.s.launcher.LauncherApplication.getContext().getCacheDir(), "wallpaper_config.json");
        try {
            return file.exists() ? new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Expects an object with a "wallpapers" array. Missing fields fall back to defaults: an empty
     * name or url, available true, and prime false unless prime_tag is 1. A JSON error stops
     * parsing and returns only the items read before it.
     */
    public static ArrayList<themedata.WallpaperItem2> parseWallpapers(String json) {
        ArrayList<themedata.WallpaperItem2> items = new ArrayList<>();
        try {
            org.json.JSONArray array = new org.json.JSONObject(json).getJSONArray("wallpapers");
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject o = array.getJSONObject(i);
                themedata.WallpaperItem2 item = new themedata.WallpaperItem2();
                // One value fills both id and name, and one value fills both url and imageUrl, so
                // the two fields of each pair always match.
                item.id = item.name = o.optString("name");
                item.url = item.imageUrl = o.optString("url");
                item.available = o.optBoolean("available", true);
                item.isPrime = o.optInt("prime_tag") == 1;
                items.add(item);
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    public static void addLike(Context context, com.liveeffectlib.wallpaper.WallpaperItem item) {
        // Edits a copy, because the set that getStringSet returns must not be changed in place.
        // Adding an id that is already present leaves the set as it was.
        java.util.Set<String> set = new java.util.HashSet<>(likes(context).getStringSet("liked_wallpapers", new java.util.HashSet<>()));
        set.add(item.id);
        likes(context).edit().putStringSet("liked_wallpapers", set).apply();
    }

    /**
     * Removing an id that is not in the set writes back the same contents.
     */
    public static void removeLike(Context context, com.liveeffectlib.wallpaper.WallpaperItem item) {
        java.util.Set<String> set = new java.util.HashSet<>(likes(context).getStringSet("liked_wallpapers", new java.util.HashSet<>()));
        set.remove(item.id);
        likes(context).edit().putStringSet("liked_wallpapers", set).apply();
    }

    /**
     * Writes only the per-id boolean and does not change the liked_wallpapers set.
     */
    public static void setLikeState(Context context, String id, boolean liked) {
        likes(context).edit().putBoolean("liked_" + id, liked).apply();
    }

    static android.content.SharedPreferences likes(Context context) {
        return context.getSharedPreferences("wallpaper_likes", Context.MODE_PRIVATE);
    }

    /**
     * Same storage as the WallpaperItem overload, so likes added through either type go into one
     * shared set.
     */
    public static void addLike(Context context, themedata.WallpaperItem2 item) {
        java.util.Set<String> set = new java.util.HashSet<>(likes(context).getStringSet("liked_wallpapers", new java.util.HashSet<>()));
        set.add(item.id);
        likes(context).edit().putStringSet("liked_wallpapers", set).apply();
    }

    public static void removeLike(Context context, themedata.WallpaperItem2 item) {
        java.util.Set<String> set = new java.util.HashSet<>(likes(context).getStringSet("liked_wallpapers", new java.util.HashSet<>()));
        set.remove(item.id);
        likes(context).edit().putStringSet("liked_wallpapers", set).apply();
    }

    public static void setLiked(Context context, String id, boolean liked) {
        setLikeState(context, id, liked);
    }

    public static void addLiked(Context context, themedata.WallpaperItem2 item) {
        addLike(context, item);
    }

    public static void removeLiked(Context context, themedata.WallpaperItem2 item) {
        removeLike(context, item);
    }

    /**
     * Reads the per-id boolean with false as the default, so an id that exists only in the
     * liked_wallpapers set still reports false here.
     */
    public static boolean isLiked(Context context, String name) {
        return likes(context).getBoolean("liked_" + name, false);
    }

    /**
     * Every call to get, size or toArray reads preferences again and copies the set. Indexes are
     * therefore valid only while the set does not change, and the order follows HashSet iteration.
     */
    public static final java.util.List<String> likedWallpapers = new java.util.AbstractList<String>() {
        private ArrayList<String> ids() {
            return new ArrayList<>(likes(com.model.s.launcher.LauncherApplication.getContext()).getStringSet("liked_wallpapers", new java.util.HashSet<>()));
        }

        @Override
        public String get(int index) {
            return ids().get(index);
        }

        @Override
        public int size() {
            return ids().size();
        }

        @Override
        public Object[] toArray() {
            return ids().toArray();
        }
    };

    public static final ArrayList cachedItems = loadedItems;

    public static void init() {
        // Sets up storage paths only when the store's root path is still empty, so repeated calls
        // do nothing once it is set.
        if (android.text.TextUtils.isEmpty(com.welrovan.theme.store.KKStoreTabHostActivity.storageRoot)) {
            com.welrovan.theme.store.KKStoreTabHostActivity.initStoragePaths(com.model.s.launcher.LauncherApplication.getContext());
        }
    }
}
