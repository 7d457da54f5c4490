/*
 * Fills a wallpaper grid where position 0 is a fixed choose tile and positions 1 to n show the
 * files listed in wallpaperPaths, loaded with Glide. getView reuses a recycled view only when its
 * root id matches the kind of tile the position needs, and otherwise inflates the right layout at
 * the shared item height. bindItem fills a wallpaper tile and reports whether the view had the
 * expected image.
 */
package app.theme.wallpaper;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.welrovan.theme.store.WallpaperLocalView;
import com.model.s10.launcher.R;

import java.io.File;

import common.AdCallback;

public final class WallpaperLocalAdapter extends BaseAdapter {

    public final int itemHeight;
    public final WallpaperLocalView wallpaperView;

    public WallpaperLocalAdapter(WallpaperLocalView wallpaperLocalView) {
        this.wallpaperView = wallpaperLocalView;
        int integer = wallpaperLocalView.getContext().getResources().getInteger(R.integer.theme_gire_wallpaper_column);
        // The column width is the screen width minus (columns + 1) gaps of 10 dp, divided by the
        // column count, and the height is 80% of that. For example, with 3 columns, 1080 px and
        // density 3: (1080 - 120) / 3 = 320, and 320 * 0.8 = 256.
        this.itemHeight = (int) (0.8f * ((float) ((int) ((((float) AdCallback.screenWidth) - ((float) ((integer + 1) * 10)) * AdCallback.density) / integer))));
    }

    /**
     * Returns false for position 0 or for a view without a wallpaperitem image, and true once the
     * image load and tag are set.
     */
    public final boolean bindItem(int i, View view) {
        if (i != 0) {
            ImageView imageView = (ImageView) view.findViewById(R.id.wallpaperitem);
            if (imageView != null) {
                RequestManager with = Glide.with(this.wallpaperView.activity);
                // Position 0 is the "choose" item, so wallpapers start at index i - 1
                ((RequestBuilder) with.load(Uri.fromFile(new File((String) this.wallpaperView.wallpaperPaths.get(i - 1)))).placeholder(this.wallpaperView.placeholder)).into(imageView);
                // The tag is the file name with ".png" removed, so "/x/sea.png" becomes "sea".
                // replace removes every occurrence, not only the suffix.
                view.setTag(new File((String) this.wallpaperView.wallpaperPaths.get(i - 1)).getName().replace(".png", ""));
                return true;
            }
        }
        return false;
    }

    public final int getCount() {
        // Adds one for the choose tile, so an empty path list still gives 1.
        return this.wallpaperView.wallpaperPaths.size() + 1;
    }

    public final Object getItem(int i) {
        // Items are just their positions, boxed.
        return i;
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        int i2;
        if (view == null) {
            if (i != 0) {
                view = LayoutInflater.from(this.wallpaperView.activity).inflate(R.layout.play_wallpaper_item, viewGroup, false);
                i2 = this.itemHeight;
                view.getLayoutParams().height = i2;
            } else {
                view = LayoutInflater.from(this.wallpaperView.activity).inflate(R.layout.play_wallpaper_choose_item, viewGroup, false);
                i2 = this.itemHeight;
                view.getLayoutParams().height = i2;
            }
        } else if (i != 0) {
            // Checking the root id stops a recycled choose tile from being bound as a wallpaper,
            // and the reverse.
            if (view.getId() != R.id.local_wallpaper_item) {
                view = LayoutInflater.from(this.wallpaperView.activity).inflate(R.layout.play_wallpaper_item, viewGroup, false);
                i2 = this.itemHeight;
                view.getLayoutParams().height = i2;
            }
        } else if (view.getId() != R.id.local_wallpaper_choose_item) {
            view = LayoutInflater.from(this.wallpaperView.activity).inflate(R.layout.play_wallpaper_choose_item, viewGroup, false);
            i2 = this.itemHeight;
            view.getLayoutParams().height = i2;
        }
        // If the reused view lacked the image view, a fresh wallpaper layout is inflated and bound
        // again.
        if (!bindItem(i, view) && i != 0) {
            view = LayoutInflater.from(this.wallpaperView.activity).inflate(R.layout.play_wallpaper_item, viewGroup, false);
            i2 = this.itemHeight;
            view.getLayoutParams().height = i2;
            bindItem(i, view);
        }
        return view;
    }
}
