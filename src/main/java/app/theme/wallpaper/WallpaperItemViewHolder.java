/*
 * Row holder for a wallpaper grid. It looks up the rounded image view with id wallpaperitem once
 * per inflated row, ready for later binding.
 */
package app.theme.wallpaper;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.views.RoundImageView;
import com.model.s10.launcher.R;

public final class WallpaperItemViewHolder extends RecyclerView.ViewHolder
{
    public final RoundImageView wallpaperImage;

    public WallpaperItemViewHolder(View itemView)
    {
        super(itemView);
        wallpaperImage = itemView.findViewById(R.id.wallpaperitem);
        ImageView primeIcon = itemView.findViewById(R.id.prime_icon);
    }
}
