/*
 * Downloads a live-wallpaper JSON config into the cache directory on a background thread, parses
 * it into item objects plus a list of distinct categories, and hands both to callback on the main
 * thread. The two lists travel as a two-element array from doInBackground to onPostExecute.
 */
package wallpaperui;

import android.content.Context;
import android.os.AsyncTask;

import com.liveeffectlib.wallpaper.WallpaperItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

public final class WallpaperLoadTask extends AsyncTask<Object, Object, ArrayList<Object>[]> {
    /**
     * Must be set before the task finishes, or the result is dropped.
     */
    public LoadCallback callback;
    private final Context context;

    public WallpaperLoadTask(Context context) {
        this.context = context;
    }

    @Override
    protected ArrayList<Object>[] doInBackground(Object... params) {
        ArrayList<Object> wallpapers = new ArrayList<>();
        ArrayList<Object> categories = new ArrayList<>();
        File file = new File(context.getCacheDir(), "live_wallpaper_config.json");
        // Runs before the existence check, and whatever file is present afterwards is parsed.
        com.lib.request.Request.save(context, "https://res.example/live-wallpapers/", file);
        try {
            if (file.exists()) {
                JSONArray array = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                        .getJSONArray("wallpapers");
                for (int i = 0; i < array.length(); i++) {
                    // Missing fields take the opt getters' defaults: empty text, zero or false.
                    JSONObject o = array.getJSONObject(i);
                    WallpaperItem item = new WallpaperItem();
                    item.id = o.optString("id");
                    item.type = o.optInt("type");
                    item.previewUrl = o.optString("preview");
                    item.likes = o.optInt("likes");
                    item.prime = o.optBoolean("prime");
                    item.category = o.optString("category");
                    wallpapers.add(item);
                    // Keeps categories unique in first-seen order and skips blank ones, e.g. "a",
                    // "", "b", "a" gives ["a", "b"].
                    if (!item.category.isEmpty() && !categories.contains(item.category)) {
                        categories.add(item.category);
                    }
                }
            }
        } catch (Exception e) {
            // A parse failure keeps the items read before it.
            e.printStackTrace();
        }
        return new ArrayList[]{wallpapers, categories};
    }

    @Override
    protected void onPostExecute(ArrayList<Object>[] result) {
        if (callback != null) {
            // Items go in as the first argument, categories as the second.
            callback.onDataLoaded(result[0], result[1]);
        }
    }
}
