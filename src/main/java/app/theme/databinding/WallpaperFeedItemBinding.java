/*
 * Abstract binding for a wallpaper feed cell: image, prime icon, like icon and like count text
 * inside an info row. Most views come from the constructor, and one more count label is found by
 * id.
 */
package app.theme.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WallpaperFeedItemBinding extends ViewDataBinding {
    public final ImageView likeIcon;
    public final TextView likeCountText;
    public final ImageView primeIcon;
    public final ImageView wallpaperImage;
    public final LinearLayout infoLayout;

    public WallpaperFeedItemBinding(Object bindingComponent, View root, ImageView likeIcon, TextView likeCountText, ImageView primeIcon, ImageView wallpaperImage, LinearLayout infoLayout) {
        super(bindingComponent, root, 0);
        this.likeIcon = likeIcon;
        this.likeCountText = likeCountText;
        this.primeIcon = primeIcon;
        this.wallpaperImage = wallpaperImage;
        this.infoLayout = infoLayout;
    }

    /**
     * Runs right after the super call, so getRoot is already set; if the layout lacks the like_num
     * id, the field is null.
     */
    public final TextView likeCount = getRoot().findViewById(com.model.s10.launcher.R.id.like_num);
}
