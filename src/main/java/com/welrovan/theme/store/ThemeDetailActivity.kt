/*
 * Shows one theme's detail screen. onCreate reads a serialized ThemeConfig from the launching
 * intent and fills the header text and favorite icon from it. It sets up a horizontal, snapping
 * thumbnail strip, and a grid whose data is loaded on an IO coroutine and handed to the grid
 * adapter through a completion callback. hasLocalPreview decides the download button's starting
 * label, and startDownload runs the download on the AsyncTask thread pool. dataBean and binding
 * are set in onCreate, so both public methods must run only after it.
 */
package com.welrovan.theme.store

import android.os.AsyncTask
import android.os.Bundle
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import themedata.ThemeConfig
import app.coloricon.WallpaperLoadCallback
import com.google.android.material.datepicker.ThemeClickListener
import com.welrovan.theme.store.view.ThemeDetailHeaderBehavior
import com.midelor.ToolbarActivity
import com.model.s10.launcher.R
import clicks.DetailClickListener
import app.theme.databinding.ThemeDetailBinding2
import java.io.File
import network.NetUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import app.theme.wallpaper.DownloadThemeTask
import app.theme.wallpaper.LoadThemeDataTask
import app.theme.wallpaper.ThemeDataHolder
import app.theme.wallpaper.ThemeDetailThumbAdapter

class ThemeDetailActivity : ToolbarActivity() {

    companion object {
        const val NO_FLAG: Int = 0
    }

    private var padding: Int = 0
    lateinit var dataBean: ThemeConfig
    lateinit var binding: ThemeDetailBinding2
    private val thumbs = arrayListOf<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // toInt drops any fractional pixel from the dimension.
        padding = resources.getDimension(R.dimen.theme_item_list_padding_start_end).toInt()

        // The flag is read but not used by this screen.
        intent.getBooleanExtra("back_to_store", false)

        // A missing extra, or one of another type, makes this cast throw, so the intent must carry
        // a ThemeConfig.
        dataBean = intent.getSerializableExtra("theme_data") as ThemeConfig

        binding = DataBindingUtil.setContentView(this, R.layout.theme_detail_layout)
        val thumbAdapter = ThemeDetailThumbAdapter(this, this)
        binding.previewList.adapter = thumbAdapter
        binding.previewList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // Copying the current params keeps the strip's size and margins while switching to
        // CoordinatorLayout params that can hold a behavior; the reassignment below is what makes
        // the behavior take effect.
        val params = CoordinatorLayout.LayoutParams(binding.previewList.layoutParams)
        params.behavior = ThemeDetailHeaderBehavior(this, null)
        binding.previewList.layoutParams = params
        // Each fling settles on one thumbnail, giving a page-like strip.
        PagerSnapHelper().attachToRecyclerView(binding.previewList)
        binding.previewList.addItemDecoration(thumbAdapter.decoration)

        binding.themeName.text = dataBean.name
        // A size of 12 is shown as "12M".
        binding.themeSize.text = "${dataBean.size}M"
        binding.downloadCount.text = "${dataBean.downloads}"
        binding.loveIcon.setImageResource(
            if (dataBean.favorite) {
                R.drawable.ic_love_selected
            } else {
                R.drawable.ic_love
            }
        )
        binding.loveIcon.setOnClickListener(DetailClickListener(this, 6))

        val previewAdapter = ThemeDataHolder(this, this)
        binding.themeGrid.adapter = previewAdapter
        binding.themeGrid.addItemDecoration(previewAdapter.decoration)
        binding.themeGrid.layoutManager = previewAdapter.layoutManager

        // Load the theme data in the background and hand it to the grid adapter when done.
        GlobalScope.async(Dispatchers.IO, block = LoadThemeDataTask(this, null))
            .invokeOnCompletion(WallpaperLoadCallback(previewAdapter, 1))

        // The strip's top padding grows by the toolbar height, the status-bar margin and the
        // divider height, so the first thumbnails start below that area; for example 56 + 24 + 1
        // gives 81 extra pixels on top of the existing padding.
        val fullHeight = resources.getDimensionPixelOffset(R.dimen.toolbar_height) +
                resources.getDimensionPixelOffset(R.dimen.toolbar_margin_status_bar) +
                resources.getDimensionPixelOffset(R.dimen.divider_background_height)
        binding.previewList.setPadding(binding.previewList.paddingLeft,
            fullHeight + binding.previewList.paddingTop,
            binding.previewList.paddingRight,
            binding.previewList.paddingBottom
        )

        // If the preview file is already on disk, the button starts out labelled as preview
        // instead of its default text.
        if (hasLocalPreview()) {
            binding.downloadButton.currentText = resources.getString(R.string.preview)
            binding.downloadButton.invalidate()
        }
        // The completed-state label is set either way, so it also reads preview once a download
        // finishes.
        binding.downloadButton.completedText = resources.getString(R.string.preview)
        binding.downloadButton.invalidate()
        binding.downloadButton.setOnClickListener(ThemeClickListener(this, 3))
    }

    fun hasLocalPreview(): Boolean {
        // Plain concatenation with no separator added, so imgFilePath must end with one:
        // "/sdcard/themes/" plus "Ocean" gives "/sdcard/themes/Ocean".
        val previewPath = "${dataBean.imgFilePath}${dataBean.name}"
        return File(previewPath).exists()
    }

    fun startDownload() {
        // Without a network the user gets a long toast and no task is created.
        if (!NetUtils.isNetworkAvailable()) {
            Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG).show()
            return
        }
        val zipUrl = dataBean.zipUrl
        val imgFilePath = dataBean.imgFilePath
        // The thread pool lets this download run alongside other AsyncTasks instead of queueing on
        // the default serial executor.
        DownloadThemeTask(
            this, zipUrl, imgFilePath,
            this
        ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }
}
