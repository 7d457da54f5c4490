/*
 * Shows bitmaps from ThemePreviewActivity's static loadedPreviews list as a horizontal strip,
 * using the layoutManager and 8 dp side spacing it builds for the caller. The count and the images
 * are read from that list on every call. The list must therefore be changed before the adapter is
 * notified.
 */
package app.theme.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.ThemePreviewActivity;

public final class ThemePreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ThemePreviewActivity activity;
    public final LinearLayoutManager layoutManager;
    public final RecyclerView.ItemDecoration decoration;

    public ThemePreviewAdapter(Context context, ThemePreviewActivity activity) {
        this.activity = activity;
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // Converts eight dp to pixels, e.g. 22 px at density 2.75 (8 × 2.75 = 22).
        int space = (int) (8 * context.getResources().getDisplayMetrics().density);
        decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(space, 0, space, 0);
            }
        };
    }

    @Override
    public int getItemCount() {
        return ThemePreviewActivity.loadedPreviews.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        int height = parent.getHeight() > 0 ? parent.getHeight() : ViewGroup.LayoutParams.MATCH_PARENT;
        // Items keep a 9:16 shape derived from the list height: a 1600 px tall list gives 900 px
        // wide items. Before the list has a height, a fixed width of 300 px and full height are
        // used.
        image.setLayoutParams(new RecyclerView.LayoutParams(height == ViewGroup.LayoutParams.MATCH_PARENT ? 300 : height * 9 / 16, height));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap((Bitmap) ThemePreviewActivity.loadedPreviews.get(position));
    }
}
