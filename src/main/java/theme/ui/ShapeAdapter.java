/*
 * Horizontal strip of fixed-size preview images backed by the fragment's themes list, which
 * ShapePreviewTask fills with rendered bitmaps. The adapter reads that list live on every count
 * and bind, so changes show only after a notify call. It also owns the layout manager and the
 * spacing decoration for the RecyclerView that uses it.
 */
package theme.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ShapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ThemeConfigFragment fragment;
    public final LinearLayoutManager layoutManager;
    public final RecyclerView.ItemDecoration spacingDecoration;

    public ShapeAdapter(ThemeConfigFragment fragment, Context context) {
        this.fragment = fragment;
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // 6 dp converted to pixels: at density 2.0 each item gets 12 px on the left and on the
        // right, so neighbours sit 24 px apart.
        int space = (int) (6 * context.getResources().getDisplayMetrics().density);
        spacingDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(space, 0, space, 0);
            }
        };
    }

    @Override
    public int getItemCount() {
        return fragment.getThemes().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // Each cell is 64 dp square, which is 192 px at density 3.0.
        int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = fragment.getThemes().get(position);
        ImageView image = (ImageView) holder.itemView;
        // An item that is neither Bitmap nor Drawable leaves the recycled view showing whatever
        // image it had before.
        if (item instanceof Bitmap) {
            image.setImageBitmap((Bitmap) item);
        } else if (item instanceof Drawable) {
            image.setImageDrawable((Drawable) item);
        }
    }
}
