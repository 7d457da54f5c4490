/*
 * Builds the toolbox screen: two four-column grids of tool entries, then theme and wallpaper
 * strips fed from lists held in the companion object. onCreate inflates the layout and fills each
 * item list through its open init method before handing it to a ToolboxItemAdapter. It then shows
 * any theme and wallpaper items already present and registers a receiver for the
 * "theme_wallpaper_items_change" action. The companion lists are shared by every instance, and
 * onDestroy empties them and unregisters the receiver.
 */
package com.welrovan.toolboxlib

import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import bindings.ToolboxActivityBinding
import com.welrovan.toolboxlib.views.ToolboxThemeView
import com.welrovan.toolboxlib.views.ToolboxWallpaperView
import com.midelor.ToolbarActivity
import com.model.s10.launcher.R
import com.umeng.analytics.MobclickAgent
import toolbox.ToolboxItem
import toolbox.ToolboxItemAdapter
import toolbox.ToolboxWrapCallback
import util.WindowUtils
import toolbox.ThemeItem
import toolbox.WallpaperItem2

open class ToolboxActivity : ToolbarActivity() {
    /**
     * These lists belong to the class rather than an instance, so code outside the activity can
     * fill them before or while the screen is open. initThemeWallpaperData reads whatever they
     * hold at the moment it is called.
     */
    companion object {
        @JvmField
        val themeItems = ArrayList<ThemeItem>()
        @JvmField
        val wallpaperItems = ArrayList<WallpaperItem2>()
    }

    lateinit var binding: ToolboxActivityBinding
    /**
     * Filled by initAppManagerItems and handed to the first grid's adapter in onCreate. Entries
     * are only ever appended, so calling the init method twice shows each entry twice.
     */
    val appManagerItems = ArrayList<ToolboxItem>()
    val phoneManagerItems = ArrayList<ToolboxItem>()
    /**
     * Created lazily the first time its list has items, so a screen with no themes or wallpapers
     * never adds these views to the container.
     */
    private var themeView: ToolboxThemeView? = null
    private var wallpaperView: ToolboxWallpaperView? = null
    /**
     * Set in onCreate just before registration. onDestroy unregisters inside runCatching, which
     * also absorbs the exception if this was never set.
     */
    private lateinit var receiver: ThemeWallpaperReceiver

    /**
     * Adds six entries in display order, each pairing an icon, a fixed key string and a localized
     * title. A subclass may override this, but it must fill appManagerItems here, because onCreate
     * builds the adapter right after this call.
     */
    open fun initAppManagerItems() {
        val resource = resources
        val appManagerTitle = resource.getString(R.string.tool_box_app_manager)
        appManagerItems.add(
            ToolboxItem(R.drawable.ios_ic_tool_box_app_manage,
            "apps_manager", appManagerTitle)
        )

        val editScreenTitle = resource.getString(R.string.tool_box_edit_screen)
        appManagerItems.add(ToolboxItem(R.drawable.ios_ic_edit_mode,
            "launcher_edit_mode", editScreenTitle))

        val tidyIconsTitle = resource.getString(R.string.tidy_icons)
        appManagerItems.add(ToolboxItem(R.drawable.ios_tidy_icons,
            "tidy_icons", tidyIconsTitle))

        val t9SearchTitle = resource.getString(R.string.tool_box_t9_search)
        appManagerItems.add(ToolboxItem(R.drawable.tnine_search,
            "t9_search", t9SearchTitle))

        val hideAppTitle = resource.getString(R.string.menu_hide_app)
        appManagerItems.add(ToolboxItem(R.drawable.ic_hide_app,
            "hide_app", hideAppTitle))

        val usageDataTitle = resource.getString(R.string.tool_box_usage_data)
        appManagerItems.add(ToolboxItem(R.drawable.ic_tool_box_data_usage,
            "usage_data", usageDataTitle))
    }

    /**
     * Adds three entries for the second grid, in the same way as initAppManagerItems.
     */
    open fun initPhoneManagerItems() {
        val resource = resources
        val quaveTroTitle = resource.getString(R.string.tool_box_eye_protection)
        phoneManagerItems.add(ToolboxItem(R.drawable.ic_eye_protection,
            "eye_protection", quaveTroTitle))

        val controlCenterTitle = resource.getString(R.string.control_center)
        phoneManagerItems.add(ToolboxItem(R.drawable.ic_control_center,
            "control_center", controlCenterTitle))

        val desktopLockTitle = resource.getString(R.string.tool_box_desktop_lock)
        phoneManagerItems.add(ToolboxItem(R.drawable.desktop_unlock,
            "desktop_lock_switch", desktopLockTitle))
    }

    /**
     * Must run after binding is assigned, because new views are added to binding.widgetContainer.
     * Each companion list is copied first so the code works on a fixed snapshot. An empty list
     * leaves any existing view and its items untouched. A non-empty list replaces the view's items
     * wholesale and redraws them through notifyDataSetChanged, so calling this again updates the
     * strips in place without adding a second view.
     */
    fun initThemeWallpaperData() {
        ArrayList(themeItems).let {
            if (it.isNotEmpty()) {
                if (null == themeView) {
                    themeView = ToolboxThemeView(this, null)
                    binding.widgetContainer.addView(themeView)
                }
                themeView!!.apply {
                    this.items.clear()
                    this.items.addAll(it)
                    this.adapter.notifyDataSetChanged()
                }
            }
        }

        ArrayList(wallpaperItems).let {
            if (it.isNotEmpty()) {
                if (null == wallpaperView) {
                    wallpaperView = ToolboxWallpaperView(this, null)
                    binding.widgetContainer.addView(wallpaperView)
                }
                wallpaperView!!.apply {
                    this.items.clear()
                    this.items.addAll(it)
                    this.adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Ignores the requested color and always passes black to the toolbar.
     */
    final override fun setTitleIconColor(color: Int) {
        super.setTitleIconColor(Color.BLACK)
    }

    final override fun onBackPressed() {
        if (application is ToolboxWrapCallback) {
            for (item in appManagerItems) {
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        WindowUtils.setupWindow(window)
        // Any failure from the analytics call is swallowed so it cannot stop the screen from
        // opening.
        try {
            MobclickAgent.onEvent(this, "202302_toolbox_click_ad_popup")
        } catch (e: Throwable) {
        }
        // binding is assigned here, and everything below, including initThemeWallpaperData,
        // depends on it.
        binding =
            DataBindingUtil.setContentView<ToolboxActivityBinding>(this, R.layout.toolbox_lib_activity_layout)

        initAppManagerItems()
        if (application is ToolboxWrapCallback)
            (application as ToolboxWrapCallback).let {
            }
        // Both grids use four columns and scroll vertically.
        val layoutManager0 = GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        binding.appManagerList.layoutManager = layoutManager0
        val adapter0 = ToolboxItemAdapter(this, appManagerItems)
        binding.appManagerList.adapter = adapter0


        initPhoneManagerItems()
        val layoutManager1 = GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        binding.phoneManagerList.layoutManager = layoutManager1
        val adapter1 = ToolboxItemAdapter(this, phoneManagerItems)
        binding.phoneManagerList.adapter = adapter1

        // Shows items already in the companion lists before the receiver starts listening for
        // changes.
        initThemeWallpaperData()
        receiver = ThemeWallpaperReceiver(this)

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(this, receiver,
            IntentFilter("theme_wallpaper_items_change")
        , ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    final override fun onDestroy() {
        super.onDestroy()
        // These lists are shared, so clearing them here also empties them for any other live
        // instance of this activity.
        themeItems.clear()
        wallpaperItems.clear()
        runCatching {
            unregisterReceiver(receiver)
        }

        for (item in appManagerItems) {
        }

        for (item in phoneManagerItems) {
        }
    }
}
