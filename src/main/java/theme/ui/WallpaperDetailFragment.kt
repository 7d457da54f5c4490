/*
 * Shows the detail of one wallpaper passed in the arguments under "wallpaper_data". It sets the
 * like state, like count and title. Below them is a two-column staggered grid whose rows
 * WallpaperFeedAdapter reads from items. onCreateView then starts LoadWallpaperBlock on an IO
 * coroutine with a copy of the liked-wallpaper list, and WallpaperLoadCallback runs when that job
 * ends.
 */
package theme.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.coloricon.WallpaperLoadCallback
import com.welrovan.theme.databinding.LayoutWpDetailFragmentBinding
import com.welrovan.theme.store.beans.WallapaperDataBeans
import com.model.s10.launcher.R
import clicks.DetailClickListener
import decoration.SpacingDecoration
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import likes.LikeManager

class WallpaperDetailFragment : Fragment(), CoroutineScope by MainScope() {
    /**
     * Set in onCreateView. A missing arguments bundle makes requireArguments throw, and a missing
     * entry makes the cast fail.
     */
    lateinit var wallpaperData: WallapaperDataBeans
    lateinit var binding: LayoutWpDetailFragmentBinding

    private val spacingDecoration = SpacingDecoration()

    /**
     * Created with the fragment itself; the adapter reads items and the fragment's context at bind
     * time, not at construction.
     */
    private val adapter = WallpaperFeedAdapter(this)
    /**
     * Emptied at each view creation so a recreated view does not show the previous rows.
     */
    val items = ArrayList<WallapaperDataBeans>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val arguments = requireArguments()
        wallpaperData = arguments.getSerializable("wallpaper_data") as WallapaperDataBeans

        binding = DataBindingUtil.inflate(inflater, R.layout.layout_wp_detail_fragment, container, false)

        items.clear()
        binding.list.adapter = adapter
        binding.list.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.list.addItemDecoration(spacingDecoration)

        // The liked flag is recomputed from LikeManager each time the view is created, replacing
        // the value that came with the arguments.
        wallpaperData.liked = LikeManager.isLiked(context, wallpaperData.name)

        val iconId = if (wallpaperData.liked) R.drawable.ic_love_selected else R.drawable.ic_love
        binding.likeButton.setImageResource(iconId)
        binding.likeButton.setOnClickListener(DetailClickListener(this, 9))

        binding.likesText.text = wallpaperData.likeCount.toString()
        binding.titleText.text = wallpaperData.name

        val likedIds = Ref.ObjectRef<ArrayList<String>>()
        // A copy of LikeManager's list, so later changes to that list do not reach the list handed
        // to the loading block.
        likedIds.element = ArrayList(LikeManager.likedWallpapers)

        val url = WallpaperLoader.resolve(wallpaperData.sourceUrl)
        // The block runs on Dispatchers.IO. The callback is invoked when the job ends for any
        // reason.
        launch(Dispatchers.IO, block = LoadWallpaperBlock(likedIds, this, null)).invokeOnCompletion(
            WallpaperLoadCallback(this, 2)
        )

        return binding.root
    }
}
