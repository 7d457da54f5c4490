/*
 * Feeds the nested horizontal top-liked row. WallpaperListAdapter refills likedItems and calls
 * notifyDataSetChanged. Each bound cell loads its item's preview URL with Glide. Tapping a cell
 * opens PreviewActivity for wallpaper types this build handles and shows a toast for any other
 * type. The bound position is stored as the view's tag, so the one shared click listener can find
 * the tapped item.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.model.s10.launcher.R;

import java.util.ArrayList;

import imageoptions.LiveWallpaperViewModel;
import themepreview.ThemePreviewDrawable;

public final class TopLikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public final Context context;
    public final LiveWallpaperViewModel requestOptions;

    /**
     * Raw list holding WallpaperItem objects. It is cleared and refilled from outside by
     * WallpaperListAdapter, and every read casts back to WallpaperItem.
     */
    public final ArrayList likedItems = new ArrayList();

    public TopLikeAdapter(Context context) {
        this.context = context;
        // Built once from the context and applied to every load after that load's own crossfade
        // and placeholder settings.
        requestOptions = (LiveWallpaperViewModel) new LiveWallpaperViewModel()
                .placeholder(new ThemePreviewDrawable(context));
    }

    @Override
    public int getItemCount() {
        return likedItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without a parent, so the root's layout params are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_like_item, null);
        return new ImagePreviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tag is boxed as an Integer, which is what onClick checks for before it looks up the
        // item.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);

        if (holder instanceof ImagePreviewViewHolder) {
            ImagePreviewViewHolder imagePreviewViewHolder = (ImagePreviewViewHolder) holder;
            WallpaperItem item = (WallpaperItem) likedItems.get(position);
            ImageView imageView = imagePreviewViewHolder.imagePreview;
            com.bumptech.glide.Glide.with(context).load(item.previewUrl)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .placeholder(new ThemePreviewDrawable(imageView))
                    .apply(requestOptions).into(imageView);
        }
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof Integer) {
            int position = (int) tag;
            WallpaperItem item = (WallpaperItem) likedItems.get(position);
            // Types 0 to 5 and type 7 open the preview. For example, type 6 or any other value
            // shows the toast instead.
            if (item.type == 0
                    || item.type == 1
                    || item.type == 4
                    || item.type == 2
                    || item.type == 3
                    || item.type == 5
                    || item.type == 7) {
                PreviewActivity.start(context, item, false);
            } else {
                Toast.makeText(context, "Please download the latest version",
                        Toast.LENGTH_LONG).show();
            }
        }
    }
}
