/*
 * Toggles the like on a wallpaper feed item when tapped. It swaps the heart icon, records or
 * removes the like through LikeManager, and moves the shown count by one.
 */
package app.theme.wallpaper;

import android.view.View;

import com.model.s10.launcher.R;

import app.theme.databinding.WallpaperFeedItemBinding;
import likes.LikeManager;
import com.liveeffectlib.wallpaper.WallpaperItem;

public final class LikeClickListener implements View.OnClickListener {
    public final WallpaperItem item;
    public final WallpaperFeedItemBinding binding;
    public final LikeContext context;

    public LikeClickListener(
      final WallpaperItem item, final WallpaperFeedItemBinding binding, final LikeContext context) {
        this.item = item;
        this.binding = binding;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        int numberLike;

        // The branch reads the old liked value, which is flipped only at the end. So the icon, the
        // LikeManager calls and the count all follow the state before the tap. Example: liked with
        // count 5 becomes ic_love, count 4, liked false.
        if (item.liked) {
            binding.likeIcon.setImageResource(R.drawable.ic_love);
            LikeManager.removeLike(context.context, item);
            LikeManager.setLikeState(context.context, item.id, false);
            numberLike = item.likeCount - 1;
        } else {
            binding.likeIcon.setImageResource(R.drawable.ic_love_selected);
            LikeManager.addLike(context.context, item);
            LikeManager.setLikeState(context.context, item.id, true);
            numberLike = item.likeCount + 1;
        }
        item.likeCount = numberLike;
        item.liked = !item.liked;
        binding.likeCountText.setText(String.valueOf(numberLike));
    }
}
