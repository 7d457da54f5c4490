/*
 * Holds the preview image of one cell in the top-liked row and sets that image's height from the
 * screen size when the holder is built. The height does not depend on the loaded picture, so
 * holders built on the same screen get the same height.
 */
package app.wallpaper.ui;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public final class ImagePreviewViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imagePreview;

    public ImagePreviewViewHolder(View view) {
        super(view);
        imagePreview = view.findViewById(R.id.image_preview);

        ViewGroup.LayoutParams layoutParams = imagePreview.getLayoutParams();
        Resources resources = view.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int minScreenDimension = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        int marginOffset = (int) (5 * Resources.getSystem().getDisplayMetrics().density);
        // a third of the shorter screen side, with a 1.78 height-to-width ratio
        int itemWidth = (minScreenDimension - marginOffset) / 3 - marginOffset;
        // On a 1080x1920 screen with density 3 the margin is 15, so the width is (1080 - 15) / 3 -
        // 15 = 340 and the height is (int) 605.2 = 605. Only the height is written back into the
        // layout params.
        int imageHeight = (int) (itemWidth * 1.78F);
        layoutParams.height = imageHeight;
    }
}
