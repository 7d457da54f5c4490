/*
 * Shows theme items in a list inside a toolbox widget. The constructor inflates its layout into
 * this view and wires a ThemeAdapter, built with this view, to the list, together with that
 * adapter's own layout manager and item decoration. ToolboxActivity fills items and then calls
 * notifyDataSetChanged on adapter.
 */
package com.welrovan.toolboxlib.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import bindings.ToolboxThemeBinding
import com.model.s10.launcher.R
import widgets.ThemeAdapter
import toolbox.ThemeItem

class ToolboxThemeView : ToolboxWidgetView {
    val items = ArrayList<ThemeItem>()
    val spanCount = 2
    val paddingStartEnd =
        context.resources.getDimension(R.dimen.theme_item_list_padding_start_end).toInt()
    val adapter: ThemeAdapter

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Property initializers run before this body, so items, spanCount and paddingStartEnd are
     * ready by the time ThemeAdapter receives this.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {
        val rootView = DataBindingUtil
            .inflate<ToolboxThemeBinding>(
                LayoutInflater.from(context), R.layout.toolbox_theme_layout, this, true)

        adapter = ThemeAdapter(this)
        rootView.themeList.apply {
            // Qualified with this@ because, inside apply, a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@ToolboxThemeView.adapter
            layoutManager = this@ToolboxThemeView.adapter.layoutManager
            addItemDecoration(this@ToolboxThemeView.adapter.itemDecoration)
        }
    }
}
