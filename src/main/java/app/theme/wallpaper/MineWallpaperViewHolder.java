/*
 * Holds either a header cell or a wallpaper cell. The View constructor fills only localTextView
 * and the binding constructor fills only binding. The other field stays null, so callers must
 * choose the field by view type.
 */
package app.theme.wallpaper;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import app.theme.databinding.WallpaperFeedItemBinding;

public final class MineWallpaperViewHolder extends RecyclerView.ViewHolder {
    public TextView localTextView;
    public WallpaperFeedItemBinding binding;

    public MineWallpaperViewHolder(View itemView) {
        super(itemView);
        localTextView = itemView.findViewById(R.id.mine_wallpaper_local_tv);
    }

    public MineWallpaperViewHolder(WallpaperFeedItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
