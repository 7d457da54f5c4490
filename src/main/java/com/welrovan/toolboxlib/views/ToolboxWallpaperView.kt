/*
 * Wallpaper counterpart of the theme strip. It inflates its layout into this view, keeps the
 * binding, and connects a WallpaperAdapter built with this view to the list, using the adapter's
 * own layout manager and decoration. items is filled from outside and redrawn through adapter.
 */
package com.welrovan.toolboxlib.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import bindings.ToolboxWallpaperBinding
import com.model.s10.launcher.R
import widgets.WallpaperAdapter
import toolbox.WallpaperItem2

class ToolboxWallpaperView : ToolboxWidgetView {
    val binding: ToolboxWallpaperBinding
    val items = ArrayList<WallpaperItem2>()
    /**
     * The dimension is truncated to whole pixels by toInt.
     */
    val paddingStartEnd = 
        context.resources.getDimension(R.dimen.theme_item_list_padding_start_end).toInt()
    val adapter: WallpaperAdapter

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * items and paddingStartEnd are initialized before this body runs, so they already exist when
     * WallpaperAdapter is given this.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {
        binding = DataBindingUtil
            .inflate<ToolboxWallpaperBinding>(
                LayoutInflater.from(context), R.layout.toolbox_wallpaper_layout, this, true)

        adapter = WallpaperAdapter(this)
        binding.wallpaperList.apply {
            adapter = this@ToolboxWallpaperView.adapter
            layoutManager = this@ToolboxWallpaperView.adapter.layoutManager
            addItemDecoration(this@ToolboxWallpaperView.adapter.itemDecoration)
        }
    }
}
