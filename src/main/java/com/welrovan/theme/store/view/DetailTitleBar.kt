/*
 * Inflates the detail title bar layout into this RelativeLayout through data binding, then wires
 * its back button to a ClockClickListener built from this view's context and 0.
 */
package com.welrovan.theme.store.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.theme.databinding.DetailTitleBarBinding
import app.theme.ClockClickListener
import com.model.s10.launcher.R

class DetailTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = DEFAULT_FLAG
) : RelativeLayout(context, attrs, defStyle) {

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    init {
        // attachToRoot is true, so the inflated layout becomes this view's child and the binding's
        // views are usable at once.
        val layoutInflater = DataBindingUtil.inflate<DetailTitleBarBinding>(
            LayoutInflater.from(
                context
            ), R.layout.detail_title_bar_layout, this, true
        )
        val clockClickListener = ClockClickListener(context, 0)
        layoutInflater.backButton.setOnClickListener(clockClickListener)
    }
}
