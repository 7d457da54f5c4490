/*
 * Feeds wallpaper thumbnails to a grid. Each row shows a bitmap from an in-memory cache keyed by
 * item url, otherwise one decoded from the item's local file, otherwise one downloaded by a
 * WallpaperLoadTask. The ImageView's tag holds its pending task, so a reused row cancels the old
 * download before starting a new one. Failures and out-of-memory fall back to a default drawable.
 * recycle() releases every item and nulls the list and inflater, after which the adapter reports
 * zero rows.
 */
package app.theme.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.model.s10.launcher.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import common.AdCallback;
import likes.LikeManager;
import themedata.WallpaperItem2;

public final class WallpaperGridAdapter extends BaseAdapter {
    public List items;
    public LayoutInflater inflater;
    public final int thumbHeight;
    /**
     * Maps item url to decoded Bitmap; nothing here removes entries, so it holds every thumbnail
     * decoded so far.
     */
    public final HashMap bitmapCache;
    public final Context context;

    public WallpaperGridAdapter(Context context, List items) {
        this.context = context;
        bitmapCache = new HashMap();
        this.items = items;
        int numColumns = context.getResources().getInteger(R.integer.theme_gire_wallpaper_column);
        // column width without the gaps between columns, scaled to 80%
        thumbHeight = (int) ((int) ((AdCallback.screenWidth - (numColumns + 1) * 10
                * AdCallback.density) / numColumns) * 0.8f);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * After this call getCount returns 0, and getView or loadThumbnail must not run again because
     * the list is null.
     */
    public final void recycle() {
        inflater = null;
        for (Object itemObj : items) {
            ((WallpaperItem2) itemObj).release();
        }

        items.clear();
        items = null;
    }

    /**
     * Looks up the cache with the url of the item at position, then decodes item.path and caches
     * it on success, so the caller must pass the item found at that same position.
     */
    public final void loadThumbnail(ImageView imageView, WallpaperItem2 item, int position) {
        try {
            String localUrl = item.path;
            String cacheKey = ((WallpaperItem2) items.get(position)).url;
            Bitmap bitmap = (Bitmap) this.bitmapCache.get(cacheKey);
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeFile(localUrl);
                if (bitmap == null) {
                    // unreadable file, drop it so it is fetched again
                    try {
                        new File(localUrl).delete();
                    } catch (Exception e) {
                    }
                    bitmap = null;
                } else {
                    this.bitmapCache.put(cacheKey, bitmap);
                }
            }

            if (bitmap == null) {
                imageView.setImageResource(R.drawable.ic_wallpaper_default_images);
            } else {
                imageView.setImageBitmap(bitmap);
            }

        } catch (OutOfMemoryError e) {
            // On memory exhaustion, request a collection and set the default image as background,
            // leaving any image drawable already set in place.
            System.gc();
            imageView.setBackgroundResource(R.drawable.ic_wallpaper_default_images);
        }
    }

    @Override
    public final int getCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            view = this.inflater.inflate(R.layout.play_wallpaper_item, parent, false);
            // Height is set only on newly inflated rows; recycled rows already carry it.
            view.getLayoutParams().height = this.thumbHeight;
        }

        final WallpaperItem2 item = (WallpaperItem2) this.items.get(position);
        final ImageView imageView = view.findViewById(R.id.wallpaperitem);

        try {
            Bitmap cached = (Bitmap) this.bitmapCache.get(item.url);
            // The tag is the task started for this view's previous item. Cancelling it and
            // clearing its view reference keeps a late result from landing on the reused row.
            WallpaperLoadTask previousTask = (WallpaperLoadTask) imageView.getTag();
            if (previousTask != null) {
                previousTask.cancel(true);
                previousTask.imageViewRef = null;
                imageView.setImageResource(R.drawable.ic_wallpaper_default_images);
            }
            if (cached == null) {
                // The order is cache, then local file, then download; items with neither a file
                // nor a url only get the default background.
                if (LikeManager.fileExists(item.path)) {
                    this.loadThumbnail(imageView, item, position);
                } else if (item.url != null) {
                    imageView.setImageResource(R.drawable.ic_wallpaper_default_images);
                    WallpaperLoadTask task = new WallpaperLoadTask(this);
                    task.imageViewRef = new WeakReference(imageView);
                    task.execute(new String[]{item.url});
                    // Recording the task on the view lets the next bind of this view find and
                    // cancel it.
                    imageView.setTag(task);
                } else {
                    imageView.setBackgroundResource(R.drawable.ic_wallpaper_default_images);
                }
            } else {
                imageView.setImageBitmap(cached);
            }
        } catch (OutOfMemoryError e) {
            System.gc();
            imageView.setBackgroundResource(R.drawable.ic_wallpaper_default_images);
        } catch (Exception e) {
            imageView.setBackgroundResource(R.drawable.ic_wallpaper_default_images);
        }

        // The row view carries its WallpaperItem2 as tag.
        view.setTag(item);
        return view;
    }

}
