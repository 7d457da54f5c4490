/*
 * Renders WallpaperDetailFragment.items as grid cells; the adapter has no list of its own, so the
 * count and rows always reflect the fragment's current list. Each bind sets the like count, the
 * visibility of the prime icon and the thumbnail, and it converts the cell's layout params for the
 * staggered grid. It also refreshes the liked state from LikeManager before setting the like icon
 * and the click listeners.
 */
package theme.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.theme.LikeClickListener
import app.theme.WallpaperClickListener2
import app.theme.databinding.WallpaperFeedItemBinding
import com.model.s10.launcher.R
import com.bumptech.glide.Glide
import themepreview.ThemePreviewDrawable
import likes.LikeManager

class WallpaperFeedAdapter(val wallpaperFeed: WallpaperDetailFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return wallpaperFeed.items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder creates only WallpaperFeedViewHolder
        // instances.
        val holderRecyc = holder as WallpaperFeedViewHolder
        val itemRecyc = wallpaperFeed.items[position]
        val binding = holderRecyc.binding as WallpaperFeedItemBinding
        binding.likeCountText.text = "" + itemRecyc.likeCount
        binding.primeIcon.visibility = if (itemRecyc.show) View.VISIBLE else View.GONE
        val imageView = binding.wallpaperImage
        // An empty thumbnail URI clears any pending Glide request and the drawable, so a recycled
        // cell does not keep showing the previous row's image.
        if(itemRecyc.WallpaperThumbUri.isNotEmpty()) {
            // Throws if the fragment has no context at bind time.
            val context = wallpaperFeed.context!!
            Glide.with(context).load(itemRecyc.WallpaperThumbUri)
                .placeholder(ThemePreviewDrawable(imageView)).into(imageView)
        } else {
            Glide.with(imageView.context).clear(imageView)
            imageView.setImageDrawable(null)
        }

        var lp: StaggeredGridLayoutManager.LayoutParams
        val param = binding.root.layoutParams
        // Existing params are copied into StaggeredGridLayoutManager.LayoutParams, keeping their
        // size. Without any params, the cell matches its parent in both directions.
        lp = if (param != null) {
            StaggeredGridLayoutManager.LayoutParams(param)
        } else {
            StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT)
        }

        binding.root.layoutParams = lp
        imageView.setOnClickListener(WallpaperClickListener2(6, wallpaperFeed, itemRecyc))

        // Recomputed on every bind so the icon follows LikeManager's current state, overwriting
        // the item's stored flag.
        itemRecyc.liked = LikeManager.isLiked(wallpaperFeed.context, itemRecyc.name)
        val iconId = if(itemRecyc.liked) R.drawable.ic_love_selected else R.drawable.ic_love

        binding.likeIcon.setImageResource(iconId)

        // The listener gets the item, its binding and the fragment, so it can update this cell
        // directly.
        binding.likeIcon.setOnClickListener(LikeClickListener(itemRecyc, 2, binding, wallpaperFeed))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with the parent for layout params but not attached; RecyclerView adds the view
        // itself.
        val binding: WallpaperFeedItemBinding = DataBindingUtil.inflate(LayoutInflater.from(wallpaperFeed.context), R.layout.wallpaper_feed_item_view, parent, false)
        return WallpaperFeedViewHolder(binding)
    }
}
