/*
 * Shows the preview activity's selected image paths as fixed-size, centre-cropped thumbnails. The
 * count and each bitmap are read live from selectedImages, so the list only changes on screen
 * after a notify call.
 */
package wallpaperwallui;

import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.midelor.wallpaperwall.WallpaperWallPreviewActivity;

public class WallpaperWallPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final WallpaperWallPreviewActivity activity;

    public WallpaperWallPreviewAdapter(WallpaperWallPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        ImageView image = new ImageView(parent.getContext());
        // 90 by 160 dp, a 9:16 frame; at density 3 that is 270 by 480 px.
        image.setLayoutParams(new RecyclerView.LayoutParams((int) (90 * density), (int) (160 * density)));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // ViewHolder is abstract, hence the empty subclass.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    /**
     * An unreadable path decodes to null, which leaves the thumbnail blank.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(activity.selectedImages.get(position)));
    }

    @Override
    public int getItemCount() {
        return activity.selectedImages.size();
    }
}
