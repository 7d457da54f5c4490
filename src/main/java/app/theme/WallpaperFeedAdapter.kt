/*
 * Binds the feed view's shared items list to a two-column grid. Each wallpaper becomes a cell with
 * a Glide-loaded image, a title, a count, a premium badge and a like button, and one trailing cell
 * holds a more button. The adapter reads feedView.items on every call instead of keeping its own
 * copy, so the feed view has to call notifyDataSetChanged after changing that list, as the loading
 * callback in CallbackHub does. Both cell kinds use FeedViewHolder with a different binding.
 */
package app.theme

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.theme.databinding.ThemeItemHolder
import app.theme.databinding.ThemeMoreItemBinding
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import com.liveeffectlib.wallpaper.WallpaperItem
import com.model.s10.launcher.R
import utils.CollectionUtils

class WallpaperFeedAdapter(val feedView: LiveWallpaperFeedView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type of the trailing more cell; wallpaper cells use 0.
     */
    val moreViewType = 1

    /**
     * Two spans per row; the span lookup set in init decides how many spans each position takes.
     */
    val layoutManager: GridLayoutManager = GridLayoutManager(feedView.context, 2)
    val itemDecoration: FeedItemDecoration = FeedItemDecoration(feedView)

    init {
        layoutManager.spanSizeLookup = SpanSizeLookup(feedView)
    }

    // One extra trailing "more" item is shown after the wallpapers
    override fun getItemCount(): Int {
        // An empty list gives 0, so no lone more cell appears; 20 items give 21 positions.
        return if (feedView.items.isEmpty()) 0 else feedView.items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only the position one past the last item is the more cell: with 20 items, positions 0 to
        // 19 are wallpapers and 20 is the more cell.
        return if (position == feedView.items.size) {
            moreViewType
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(feedView.context)
        // Any type other than 0 inflates the more layout.
        return if (viewType == 0) {
            FeedViewHolder(
                DataBindingUtil.inflate<ThemeItemHolder>(layoutInflater, R.layout.theme_latest_view_item, parent, false)
            )
        } else {
            FeedViewHolder(
                DataBindingUtil.inflate<ThemeMoreItemBinding>(layoutInflater, R.layout.theme_more_item, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val feedViewHolder = holder as FeedViewHolder
        when (getItemViewType(position)) {
            0 -> {
                val themeItemHolder = feedViewHolder.binding as ThemeItemHolder
                feedViewHolder.itemView.layoutParams
                // Type 0 guarantees that position is below items.size, so this index is in range.
                val wallpaperItem = feedView.items[position] as WallpaperItem
                val requestBuilder = com.bumptech.glide.Glide.with(feedView.context)
                    .load(wallpaperItem.imageUrl)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .apply(feedView.requestOptions)
                val imageView = themeItemHolder.image
                requestBuilder.into(imageView)
                // The shown count adds one when the item is liked on this device, so a stored
                // count of 41 displays as 42 once liked.
                var downloadCount = wallpaperItem.count
                // Listeners are created fresh on every bind because holders are recycled, so each
                // listener has to capture the wallpaper now shown in the cell.
                imageView.setOnClickListener(WallpaperClickListener(0, feedView, wallpaperItem))
                if (CollectionUtils.isLiked(feedView.context, wallpaperItem.name)) {
                    downloadCount++
                }
                themeItemHolder.title.text = wallpaperItem.name
                themeItemHolder.countText.text = downloadCount.toString()
                // The badge is hidden only for a prime user looking at a non-premium wallpaper;
                // premium wallpapers always show it, and so do all wallpapers for other users.
                themeItemHolder.badge.visibility = if (CollectionUtils.isPrimeUser && !wallpaperItem.isPremium) View.INVISIBLE else View.VISIBLE
                themeItemHolder.statsLayout.visibility = View.VISIBLE
                // The like listener receives this cell's binding, the adapter and the bound
                // position along with the wallpaper.
                themeItemHolder.likeButton.setOnClickListener(WallpaperLikeListener(feedView, wallpaperItem, themeItemHolder, this, position))
            }
            else -> {
                (feedViewHolder.binding as ThemeMoreItemBinding).moreButton.setOnClickListener(MoreClickListener(feedView,0))
            }
        }
    }
}
