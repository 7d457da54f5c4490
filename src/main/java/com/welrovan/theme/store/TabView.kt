/*
 * Gives tab views a FrameLayout base whose lifecycle, data and activity-result hooks all do
 * nothing. Subclasses override only the hooks they need, and callers can invoke any hook on any
 * tab safely.
 */
package com.welrovan.theme.store

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

open class TabView : FrameLayout {
    /**
     * A null context is forced with !! and throws NullPointerException before FrameLayout is
     * reached.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(
        context!!,
        attrs
    )

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!, attrs, defStyleAttr
    )

    open fun refresh() {}

    open fun onCreateTab(savedInstanceState: Bundle?) {}

    open fun onResume() {}

    open fun onPause() {}
    open fun onDestroy() {}

    open fun onTabSelected(fragment: String?) {}
    /**
     * Activity results are dropped here unless a subclass overrides this; handleActivityResult is
     * a separate hook.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
    open fun initView(savedInstanceState: Bundle?) {}
    open fun setPackageName(packageName: String?) {}
    open fun clearData() {}
    open fun release() {}
    open fun onShow() {}
    open fun onHide() {}
    open fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
    open fun onCreate(savedInstanceState: Bundle?) {}
    open fun loadData() {}
}
