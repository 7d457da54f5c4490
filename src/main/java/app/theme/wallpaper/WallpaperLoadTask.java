/*
 * Downloads one wallpaper thumbnail for WallpaperGridAdapter in the background. Given a url
 * string, it fetches only when the scheme is http, decodes the stream and saves a PNG copy named
 * after the url's file name. The bitmap is then handed to the ImageView if it is still referenced.
 * The adapter clears imageViewRef when the row is reused, which turns the result delivery into a
 * no-op.
 */
package app.theme.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.Toast;

import com.welrovan.theme.store.config.WpaperConfigService;
import com.model.s10.launcher.R;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;

import likes.LikeManager;
import bitmap.BitmapLoader;

public final class WallpaperLoadTask extends AsyncTask {
    /**
     * Weak, so a pending download does not keep a discarded row view alive; the adapter sets it
     * before execute and may clear it later.
     */
    public WeakReference imageViewRef;
    public final WallpaperGridAdapter adapter;

    public WallpaperLoadTask(WallpaperGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Context context = adapter.context;
        Uri uri = Uri.parse(((String[]) params)[0]);
        int state = WpaperConfigService.state;
        Bitmap bitmap = null;
        // Only plain http is fetched; for any other scheme the task returns null.
        if (uri.getScheme().equals("http")) {
            // file name without directory and extension names the saved copy
            String path = uri.getPath();
            // For example, /wp/sky.jpg gives "sky"; when no dot follows the last slash, the whole
            // path is kept.
            int dot = path.lastIndexOf(".");
            int start = path.lastIndexOf("/") + 1;
            if (start <= dot) {
                path = path.substring(start, dot);
            }
            InputStream stream = null;
            HttpURLConnection connection = null;
            try {
                Pair pair = LikeManager.openConnection(context, uri);
                stream = (InputStream) pair.first;
                connection = (HttpURLConnection) pair.second;
                bitmap = BitmapFactory.decodeStream(stream);
                LikeManager.saveBitmap(bitmap, path + ".png");
            } catch (Exception e) {
                // A Toast has to be shown from the main thread, so it is posted there; the
                // connection and stream are still closed in finally.
                new Handler(Looper.getMainLooper()).post(
                        () -> Toast.makeText(context, R.string.network_unavailable, 0).show());
                e.printStackTrace();
            } finally {
                BitmapLoader.closeQuietly(stream);
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return bitmap;
    }

    @Override
    public final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        WeakReference ref = this.imageViewRef;
        // If the view reference was cleared or the view collected, the result is dropped.
        if (ref != null && ref.get() != null) {
            ((ImageView) this.imageViewRef.get()).setImageBitmap(bitmap);
        }
    }

}
