package com.welrovan.theme.store.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import coroutines.CoroutineDispatchers
import coroutines.CoroutineScopeKt
import coroutines.CoroutineScopeOwner
import app.theme.FeedCallback
import app.theme.FeedCoroutine
import app.theme.WallpaperFeedAdapter
import app.theme.databinding.ThemeFeedViewBinding
import imageoptions.LiveWallpaperViewModel
import com.welrovan.theme.store.TabView
import com.model.s10.launcher.R
import themepreview.ThemePreviewDrawable

/**
 * Tab page showing live wallpapers in a feed, loaded by a coroutine in this view's own scope.
 */
class LiveWallpaperFeedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = DEFAULT_STYLE
) : TabView(context, attrs, defStyle), CoroutineScopeOwner {

    /**
     * Jobs started from loadData run in this scope, because coroutineContext below hands out its
     * context.
     */
    private val coroutineScope = CoroutineScopeKt.createScope()
    val items: MutableList<Any?> = ArrayList()
    private val spanCount: Int = 2
    private val sections: MutableCollection<Any> = ArrayList()
    private val itemPadding = context.resources.getDimension(R.dimen.theme_item_list_padding_start_end).toInt()
    private val feedController = WallpaperFeedAdapter(this)
    val binding: ThemeFeedViewBinding = DataBindingUtil
        .inflate(LayoutInflater.from(context), R.layout.theme_feed_view, this, true)
    private val viewModel: LiveWallpaperViewModel

    companion object {
        const val DEFAULT_STYLE = 0
    }

    init {
        // The adapter supplies the layout manager and item decoration as well, so the grid layout
        // and spacing are set in one place.
        binding.recyclerView.adapter = feedController
        val layoutManager = feedController.layoutManager
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(feedController.itemDecoration)
        val themePreviewDrawable = ThemePreviewDrawable(context)
        // The view model is built around a preview drawable made from this view's context.
        viewModel = LiveWallpaperViewModel().transform(themePreviewDrawable)
    }

    override val coroutineContext
        get() = coroutineScope.coroutineContext

    override fun onCreate(savedInstanceState: Bundle?) {

    }

    /**
     * The feed loads on the background dispatcher, and FeedCallback runs when the job completes,
     * whether it finished normally or failed.
     */
    override fun loadData() {
        CoroutineScopeKt.launch(
            this, CoroutineDispatchers.background,
            FeedCoroutine(this, null), 2
        ).invokeOnCompletion(FeedCallback(this, 0))
    }

    val adapter get() = feedController

    val requestOptions get() = viewModel
}
