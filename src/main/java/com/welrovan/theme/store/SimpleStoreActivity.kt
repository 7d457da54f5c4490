/*
 * Hosts a tabbed store screen that swaps four fragments (theme, wallpaper, live wallpaper and
 * mine) inside R.id.fragment. onCreate first fills shared static storage paths on
 * KKStoreTabHostActivity, FileUtils and LikeManager, and styles the tab buttons through
 * styleTabButton. It then adds the starting fragment under its tab name as tag or, after
 * recreation, looks fragments up again by those same tags. switchFragment hides the current
 * fragment and shows or adds the target, so each tab's fragment stays alive once created. The
 * lifecycle callbacks pause and resume Glide, and onDestroy clears the static caches.
 */
package com.welrovan.theme.store

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ads.AdConstants
import com.bumptech.glide.Glide
import com.welrovan.theme.store.config.ThemeConfigService
import com.welrovan.theme.store.config.WpaperConfigService
import com.midelor.ToolbarActivity
import com.model.s10.launcher.R
import app.theme.databinding.MainTabBindingBase
import theme.ui.LiveWallpaperFragment
import theme.ui.MineFragment
import theme.ui.ThemeFragment
import theme.ui.WallpaperFragment
import app.theme.wallpaper.ThemeCheckListener
import app.util.image.FileUtils
import util.DisplayUtils
import likes.LikeManager
import toast.ErrorLogger

class SimpleStoreActivity : ToolbarActivity() {
    lateinit var binding: MainTabBindingBase
    var themeFragment: ThemeFragment? = null
    var wallpaperFragment: WallpaperFragment? = null
    var liveWallpaperFragment: LiveWallpaperFragment? = null
    var mineFragment: MineFragment? = null
    /**
     * Only switchFragment updates this field; onCreate does not set it.
     */
    var currentFragment: Fragment? = null
    var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null

    fun switchFragment(
        from: Fragment?,
        to: Fragment,
        tag: String
    ) {
        // Switching to the fragment that is already shown does nothing, so a repeated tab tap has
        // no effect.
        if (from === to) return
        val trans = supportFragmentManager.beginTransaction()
        if (from != null) {
            // Hiding rather than removing keeps the old fragment and its views in the manager.
            trans.hide(from)
        }
        if (!to.isAdded) {
            // onCreate uses this tag to find the fragment again after recreation, so it must match
            // the tab names used there.
            trans.add(R.id.fragment, to, tag)
        } else {
            trans.show(to)
        }
        // commit is applied asynchronously by the fragment manager after this method returns,
        // while currentFragment changes at once.
        trans.commit()
        currentFragment = to
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val mineFragment = mineFragment
        // Results reach only the mine fragment, and only once it has been created.
        mineFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // storageRoot is static, so the paths are resolved once per process and skipped on later
        // launches.
        if (TextUtils.isEmpty(KKStoreTabHostActivity.storageRoot)) {
            //定位到应用私有 Files 目录
            val ext = getExternalFilesDir(null)
            if (ext != null) {
                KKStoreTabHostActivity.storageRoot = ext.path
                FileUtils.themeRoot = KKStoreTabHostActivity.storageRoot + "/.ThemePlay/"
                LikeManager.wallpaperPath = FileUtils.themeRoot + "wallpaper/"
            } else {
                // Falls back to the shared external storage root when the app-specific directory
                // is unavailable.
                val sdPath = Environment.getExternalStorageDirectory()
                if (sdPath != null) {
                    KKStoreTabHostActivity.storageRoot = sdPath.path
                    FileUtils.themeRoot = KKStoreTabHostActivity.storageRoot + "/.ThemePlay/"
                    LikeManager.wallpaperPath = FileUtils.themeRoot + "/wallpaper/"
                }
            }
        }
        // If both attempts failed, the user is warned but the screen still opens.
        if (TextUtils.isEmpty(KKStoreTabHostActivity.storageRoot)) {
            ErrorLogger.makeToast(this, R.string.sd_card_check_msg).show()
        }
        binding = DataBindingUtil.setContentView(this, R.layout.simple_store_layout)
        // EXTRA_TAB picks the first tab. Any value other than THEME, WALLPAPER, LIVE_WALLPAPER or
        // MINE adds no fragment.
        var defaultTab = "THEME"
        val extras = intent.extras
        if (extras != null) {
            defaultTab = extras.getString("EXTRA_TAB", "THEME")
        }
        // Tab icons are drawn as 30dp squares with no gap to the label.
        val iconSize = DisplayUtils.dpToPx(this, 30f)
        val padding = DisplayUtils.dpToPx(this, 0f)
        val themeDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.theme_theme_tab_selector_new,
            null
        )
        if (themeDrawable != null) {
            val sizeO = themeDrawable.minimumHeight * iconSize / themeDrawable.minimumWidth
            styleTabButton(binding!!.themeTab, themeDrawable, padding, iconSize)
        }
        val wallpaperDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.theme_wallpaper_tab_selector_new,
            null
        )
        if (wallpaperDrawable != null) {
            val size = wallpaperDrawable.minimumHeight * iconSize / wallpaperDrawable.minimumWidth
            styleTabButton(binding!!.wallpaperTab, wallpaperDrawable, padding, iconSize)
        }
        val liveDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.theme_live_tab_selector,
            null
        )
        if (liveDrawable != null) {
            styleTabButton(binding!!.liveWallpaperTab, liveDrawable, padding, iconSize)
        }
        val mineDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.theme_mine_tab_selector_new,
            null
        )
        if (mineDrawable != null) {
            styleTabButton(binding!!.mineTab, mineDrawable, padding, iconSize)
        }
        // Only a fresh start adds a fragment; after recreation the fragment manager restores the
        // fragments it held.
        if (savedInstanceState == null) {
            val fragment = when (defaultTab) {
                "THEME" -> themeFragment ?: ThemeFragment().apply {
                    themeFragment = this
                }
                "WALLPAPER" -> wallpaperFragment ?: WallpaperFragment().apply {
                    wallpaperFragment = this
                }
                "LIVE_WALLPAPER" -> liveWallpaperFragment ?: LiveWallpaperFragment().apply {
                    liveWallpaperFragment = this
                }
                "MINE" -> mineFragment ?: MineFragment().apply {
                    mineFragment = this
                }
                else -> null
            }
            if (fragment != null) {
                // The tab name doubles as the fragment tag that the recreation branch searches
                // for.
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment, fragment, defaultTab)
                    .commit()
            }
        } else {
            // 重建时重新绑定 Fragment 引用，避免重复创建
            themeFragment = supportFragmentManager.findFragmentByTag("THEME") as ThemeFragment?
            wallpaperFragment =
                supportFragmentManager.findFragmentByTag("WALLPAPER") as WallpaperFragment?
            liveWallpaperFragment =
                supportFragmentManager.findFragmentByTag("LIVE_WALLPAPER") as LiveWallpaperFragment?
            mineFragment = supportFragmentManager.findFragmentByTag("MINE") as MineFragment?
            val ft = supportFragmentManager.beginTransaction()
            themeFragment?.let { ft.show(it) }
            wallpaperFragment?.let { ft.hide(it) }
            liveWallpaperFragment?.let { ft.hide(it) }
            mineFragment?.let { ft.hide(it) }
        }
        binding.tabGroup.setOnCheckedChangeListener(ThemeCheckListener(this, 0))
        val placement = AdConstants.getInstance(this).getPlacement(this)
        // The ad is shown only when a placement is returned, and it is attached to the window's
        // decor view.
        if (placement != null) {
            AdConstants.getInstance(this).show(placement, this, window.decorView as ViewGroup)
        }
        // This is registered in onCreate because the Activity Result API requires registration
        // before the activity is started.
        pickMediaLauncher = registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { }
    }

    override fun onDestroy() {
        super.onDestroy()
        // These caches are shared through LikeManager, so clearing them here empties them for
        // every user, not just this screen.
        LikeManager.cachedItems.clear()
        // trimToSize also releases the list's spare capacity.
        LikeManager.cachedItems.trimToSize()
        Glide.get(this).clearMemory()
        // previewBitmap lives in the companion object, so it outlives the activity unless it is
        // cleared here.
        previewBitmap = null
    }

    override fun onPause() {
        super.onPause()
        // Glide requests tied to this activity stop while it is paused and restart in onResume.
        Glide.with(this).pauseRequests()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 123 is handled; any other code just shows a toast.
        if (requestCode == 123) {
            val toast: Toast
            // An empty result array, as when the request is interrupted, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // setPackage limits the refresh broadcast to this app's own receivers.
                val intent = Intent(packageName + ".refreshwallpaper1")
                    .setPackage(packageName)
                sendBroadcast(intent)
                // With a network connection, both configs are reloaded, a second broadcast is sent
                // and the activity stays open. Without one, the user sees a network error and the
                // activity closes.
                if (DisplayUtils.isNetworkAvailable(getApplicationContext())) {
                    WpaperConfigService.loadConfig(this)
                    ThemeConfigService.loadConfig(this)
                    val emt = Intent("com.welrovan.themeaction_uninstalled_theme").setPackage(packageName)
                    sendBroadcast(emt)
                    return
                }
                toast = ErrorLogger.makeToast(getApplicationContext(), R.string.network_error)
            } else {
                // A denial shows a toast and the activity then closes.
                toast = Toast.makeText(this, "Please allow permission for theme!", Toast.LENGTH_LONG)
            }
            toast.show()
            finish()
        } else {
            Toast.makeText(getApplicationContext(), "It's a pity!", Toast.LENGTH_LONG).show()
        }
    }

    override fun onResume() {
        super.onResume()
        Glide.with(this).resumeRequests()
    }

    override fun setupWindowInsets(root: View, bottom: Boolean) {
        // The passed root is ignored in favour of the bound root view, so this must not run before
        // onCreate sets binding.
        super.setupWindowInsets(binding.root, bottom)
    }

    companion object {
        @JvmField
        var previewBitmap: Bitmap? = null

        @JvmStatic
        fun styleTabButton(
            button: RadioButton,
            drawable: Drawable,
            padding: Int,
            size: Int
        ) {
            // setCompoundDrawables uses the drawable's current bounds, so they are set first. This
            // forces the icon into a size-by-size square whatever its aspect ratio.
            drawable.setBounds(0, 0, size, size)
            // An empty StateListDrawable replaces the radio circle, leaving the top icon as the
            // only tab graphic.
            button.setButtonDrawable(StateListDrawable())
            button.compoundDrawablePadding = padding
            button.setCompoundDrawables(null, drawable, null, null)
        }
    }
}
