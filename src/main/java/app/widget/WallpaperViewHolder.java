/*
 * Holds a wallpaper page's image view and its "more" marker, looked up once per inflated view so
 * each bind can skip findViewById.
 */
package app.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final View moreView;

    public WallpaperViewHolder(View view) {
        super(view);
        icon = itemView.findViewById(R.id.iv);
        moreView = itemView.findViewById(R.id.more_view);
    }
}
