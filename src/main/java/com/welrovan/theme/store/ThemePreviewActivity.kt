/*
 * Shows a full preview of one theme. onCreate finds the theme's folder and shows its wallpaper, or
 * a bundled drawable for two package and tag pairs, then builds the preview list and a ThemeUtil
 * whose rendering settings are fixed for non-local themes. The activity is its own CoroutineScope
 * backed by MainScope, so LoadPreviewTask and ClearPreviewTask started here are cancelled in
 * onDestroy. The shared loadedPreviews list gates loading: it starts only below 12 entries, and
 * the list is emptied on destroy. Back first closes an open preview fragment and clears previews,
 * and only a later back leaves the screen.
 */
package com.welrovan.theme.store

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import androidx.databinding.DataBindingUtil
import themedata.ThemeConfig
import com.midelor.ToolbarActivity
import com.model.s10.launcher.R
import clicks.DetailClickListener
import com.weather.widget.ThemeBackClickListener
import app.theme.databinding.ThemeDetailBindingBase
import java.io.File
import app.theme.FeedErrorHandler
import app.theme.MoreClickListener
import shape.ShapeKey
import storage.ThemeStorePaths
import app.theme.wallpaper.ClearPreviewTask
import app.theme.wallpaper.LoadPreviewTask
import app.theme.wallpaper.ThemePreviewAdapter
import theme.ui.ThemeConfigFragment
import util.DisplayUtils
import util.ThemeUtil
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ThemePreviewActivity : ToolbarActivity(), CoroutineScope {

    private val scope: CoroutineScope = MainScope()

    lateinit var binding: ThemeDetailBindingBase
    lateinit var bean: ThemeConfig
    lateinit var fileRoot: File
    private var wallpaperBitmap: Bitmap? = null
    lateinit var metrics: DisplayMetrics
    private lateinit var adapter: ThemePreviewAdapter
    lateinit var themeUtil: ThemeUtil
    var previewFragment: ThemeConfigFragment? = null

    companion object {
        @JvmField
        val loadedPreviews = ArrayList<Any>()
    }

    /**
     * Delegating to scope makes launch and async in this class run under the job that onDestroy
     * cancels.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.theme_preview_layout)
        binding.container.setPadding(
            binding.container.left,
            DisplayUtils.statusBarHeight(this),
            binding.container.right,
            binding.container.bottom
        )

        bean = intent.getSerializableExtra("theme_data") as ThemeConfig
        // The external-storage fallback is used only when the themeRoot folder is missing and
        // storage is reported; if neither exists, fileRoot still points somewhere and the
        // wallpaper check below skips.
        var rootFile: File = File(ThemeStorePaths.themeRoot, bean.name)
        if (!rootFile.exists()) {
            val externalStorageDirectory: File? = Environment.getExternalStorageDirectory()
            if (externalStorageDirectory != null) {
                rootFile = File(
                    externalStorageDirectory.path + "/" + ".ThemePlay" + "/", bean.name
                )
            }
        }
        fileRoot = rootFile

        metrics = resources.displayMetrics

        binding.backButton.setOnClickListener(DetailClickListener(this, 7))
        binding.themeName.text = bean.name
        binding.downloadCount.text = "${bean.downloads}"
        binding.loveIcon.setImageResource(
            if (bean.favorite) {
                R.drawable.ic_love_selected
            } else {
                R.drawable.ic_love
            }
        )
        binding.loveIcon.setOnClickListener(MoreClickListener(this, 6))

        // The settings button is hidden when DisplayUtils reports no support or for one specific
        // package; its listener is still attached but cannot be reached.
        if (!DisplayUtils.isSupported || TextUtils.equals(packageName, "launcher.novel.launcher.app.v2")) {
            binding.settingsButton.visibility = View.GONE
        }
        binding.settingsButton.setOnClickListener(com.google.android.material.datepicker.ThemeClickListener(this, 4))
        binding.applyButton.setOnClickListener(ThemeBackClickListener(this, 2))

        if (fileRoot.exists()) {
            // wallpaper.jpg is preferred, and wallpaper.png is tried only when the jpg is missing.
            var coverFile = File(fileRoot, "wallpaper.jpg")
            if (!coverFile.exists()) {
                coverFile = File(fileRoot, "wallpaper.png")
            }
            if (coverFile.exists()) {
                wallpaperBitmap = BitmapFactory.decodeFile(coverFile.path)
                binding.wallpaperView.setImageBitmap(wallpaperBitmap)
            }
        }
        // && binds tighter than ||, so this reads (package A with tag "<package>.androidL") or
        // (package B with tag "<package>.ios").
        if ("com.lover.launcher" == packageName
            && "$packageName.androidL" == bean.tag
            || "com.welrovan.os14.launcher" == packageName
            && "$packageName.ios" == bean.tag) {
            val resid: Int = resources.getIdentifier(
                "wallpaper_internal_1",
                "drawable",
                packageName
            )
            // getIdentifier returns 0 when no such drawable exists; then wallpaperBitmap keeps any
            // bitmap decoded from the folder, or null, and that is what gets shown.
            if (resid > 0) {
                wallpaperBitmap = BitmapFactory.decodeResource(resources, resid)
            }
            binding.wallpaperView.setImageBitmap(wallpaperBitmap)
        }

        adapter = ThemePreviewAdapter(this, this)
        binding.previewList.adapter = adapter
        binding.previewList.layoutManager = adapter.layoutManager
        binding.previewList.addItemDecoration(adapter.decoration)
        themeUtil = ThemeUtil(this, true)
        // Non-local themes always render at scale 1.0, quality 0, with shadow, no first reflection
        // and the default shape.
        if (!bean.local) {
            themeUtil.scale = 1.0f
            themeUtil.quality = 0
            themeUtil.showShadow = true
            themeUtil.showReflection[0] = false
            themeUtil.setShape(ShapeKey.DEFAULT)
        }

        // Loading starts only while fewer than 12 previews are held in the shared list.
        if (loadedPreviews.size < 12) {
            launch(Dispatchers.IO, block = LoadPreviewTask(this, null))
        }
    }

    override fun setupWindowInsets(root: View, fitsSystemWindow: Boolean) {
        // The container is registered before super so the base class includes it when it applies
        // top insets.
        topMarginViews.add(binding.container)

        super.setupWindowInsets(root, fitsSystemWindow)
    }

    override fun onBackPressed() {
        // Back closes the fragment only when its container is visible and a fragment is held. The
        // reference is cleared so the next back reaches super, and the clear task's completion
        // goes to FeedErrorHandler.
        if (binding.fragmentContainer.visibility == View.VISIBLE) {
            if (previewFragment != null) {
                supportFragmentManager.beginTransaction().remove(previewFragment!!).commit()
                binding.fragmentContainer.visibility = View.GONE
                previewFragment = null
                async(Dispatchers.IO, block = ClearPreviewTask(this, null)).invokeOnCompletion(
                    FeedErrorHandler(this, 3)
                )
                return
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Cancelling the scope stops any pending load or clear task, and clearing the shared list
        // lets the next instance load previews again.
        scope.cancel()
        super.onDestroy()
        loadedPreviews.clear()
    }
}
