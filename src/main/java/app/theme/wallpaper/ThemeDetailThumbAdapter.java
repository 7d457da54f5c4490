/*
 * Shows the preview images of a theme detail screen. The item count and the URLs come straight
 * from the activity's dataBean.previews, and each item is a plain ImageView filled by Glide. The
 * activity passed in must be a ThemeDetailActivity, since both methods cast to it.
 */
package app.theme.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.model.s10.launcher.R;
import com.welrovan.theme.store.ThemeDetailActivity;

import themepreview.ThemePreviewDrawable;

public class ThemeDetailThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final Activity activity;
    public final RecyclerView.ItemDecoration decoration;

    public ThemeDetailThumbAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        int space = context.getResources().getDimensionPixelSize(R.dimen.theme_item_list_padding_start_end);
        decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Space goes only on the left and right, so two neighbours sit two spaces apart.
                outRect.set(space, 0, space, 0);
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // Each thumbnail takes two thirds of the list width, e.g. 720 px in a 1080 px list. If the
        // list has no width yet, the item's width is 0 too.
        image.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth() * 2 / 3, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String url = ((ThemeDetailActivity) activity).dataBean.previews.get(position);
        Glide.with(context).load(url).placeholder(new ThemePreviewDrawable(context)).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return ((ThemeDetailActivity) activity).dataBean.previews.size();
    }
}
