package app.theme

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import analytics.Analytics
import app.theme.wallpaper.ApplicationHolder
import app.theme.wallpaper.LikeContext
import com.google.android.material.snackbar.Snackbar
import com.ironsource.ci
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import com.welrovan.theme.store.view.ThemeFeedView
import com.welrovan.toolboxlib.views.ToolboxThemeView
import com.liveeffectlib.preview.PreviewActivity
import com.liveeffectlib.wallpaper.WallpaperItem
import com.model.s.launcher.LauncherApplication
import com.model.widget.flip.FlipConfigAdapter
import com.model.widget.flip.FlipConfigItemHolder
import com.model.widget.flip.FlipWidgetConfigBottomSheet
import themedata.ThemeConfig
import themedata.WallpaperItem2
import toolbox.ThemeItem
import utils.CollectionUtils

/**
 * Each index expects fixed runtime types in objectFrom and objectTo. A mismatch throws
 * ClassCastException when clicked, not when constructed.
 */
class WallpaperClickListener : View.OnClickListener {
    /**
     * Selects the click action performed in onClick.
     */
    @JvmField
    val index: Int
    @JvmField
    val objectFrom: Any?
    @JvmField
    val objectTo: Any?

    constructor(index: Int, from: Any?, to: Any?) {
        this.index = index
        objectFrom = from
        objectTo = to
    }

    /**
     * Toolbox items always use index 5. The position argument is not stored.
     */
    constructor(
        from: ToolboxThemeView?, position: Int,
        itemBean: ThemeItem?
    ) {
        index = 5
        objectFrom = from
        objectTo = itemBean
    }

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                PreviewActivity.startPreview(
                    (objectFrom as LiveWallpaperFeedView).context,
                    objectTo as WallpaperItem?,
                    false
                )
            }
            1 -> {
                val context: Context = (objectFrom as ThemeFeedView).context
                Analytics.startThemeDetail(
                    context,
                    objectTo as ThemeConfig?
                )
            }
            2 -> {
                Snackbar.a(objectFrom as Snackbar?, objectTo as View.OnClickListener?, v)
            }
            3 -> {
                ci.b(objectFrom as ci?, objectTo as ci.b_2?, v)
            }
            // The layout position is read at click time, so the removed widget is the one the
            // holder currently shows.
            4 -> {
                FlipWidgetConfigBottomSheet.callRemoveWidget(
                    (objectFrom as FlipConfigAdapter).sheet,
                    (objectTo as FlipConfigItemHolder).layoutPosition
                )
            }
            // itemBean must be non-null. Its data goes back as the "theme_item" extra with
            // RESULT_OK, and the view's Activity is finished.
            5 -> {
                val view = objectFrom as ToolboxThemeView
                val context: Context = view.context
                val data = Intent()
                val itemBean = objectTo as ThemeItem?
                data.putExtra("theme_item", itemBean!!.data)
                (view.context as Activity).setResult(Activity.RESULT_OK, data)
                (view.context as Activity).finish()
            }
            else -> {
                // An ApplicationHolder context is cast to LauncherApplication, so it must also be
                // one.
                val likeContext = objectFrom as LikeContext
                val applicationContext = likeContext.activity.applicationContext
                val isHolder = applicationContext is ApplicationHolder
                val activity = likeContext.activity
                // The cast runs only when isHolder is true. The detail page opens unless the prime
                // rate dialog was shown.
                if (!isHolder || !(applicationContext as LauncherApplication).showPrimeRateDialog(activity)) {
                    CollectionUtils.startWallpaperDetail(activity, objectTo as WallpaperItem2?)
                }
            }
        }
    }
}
