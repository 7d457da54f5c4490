/*
 * Handles a click by running one of seven actions chosen by index, with objectFrom and objectTo as
 * operands. The actions are: opening a wallpaper detail from a feed or a fragment, returning a
 * toolbox wallpaper as an activity result, downloading a folder background, starting frame
 * editing, opening a theme detail, or filling the search box from a suggestion. The three detail
 * branches first call LauncherApplication.showPrimeRateDialog and stop when it returns true.
 * Operand roles vary; for example, index 1 takes the item from objectFrom and the view from
 * objectTo.
 */
package app.theme

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import analytics.Analytics
import app.theme.wallpaper.ApplicationHolder
import app.theme.wallpaper.ThemeGridAdapter
import app.widget.DalnoRioFrameView
import com.welrovan.theme.store.ThemeSearchMainActivity
import com.welrovan.theme.store.view.WallpaperFeedView
import com.welrovan.toolboxlib.views.ToolboxWallpaperView
import com.lib.request.Request
import com.model.s.launcher.LauncherApplication
import com.model.s.launcher.folder.BgDownloadCallback
import com.model.s.launcher.folder.FolderSuperConfigActivity
import theme.ui.WallpaperDetailFragment
import themedata.ThemeConfig
import themedata.WallpaperItem2
import utils.CollectionUtils
import java.io.File

class WallpaperClickListener2 : View.OnClickListener {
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

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                val application = (objectFrom as WallpaperFeedView).context
                        .applicationContext
                // The check needs both an ApplicationHolder application and an Activity context;
                // if either is missing, the detail opens directly.
                if (application is ApplicationHolder && (objectFrom as WallpaperFeedView).context is Activity) {
                    if ((application as LauncherApplication)
                            .showPrimeRateDialog((objectFrom as WallpaperFeedView)
                                    .context as Activity)) {
                        return
                    }
                }
                CollectionUtils.startWallpaperDetail((objectFrom as WallpaperFeedView).context, objectTo as WallpaperItem2?)
            }
            1 -> {
                val data = Intent()
                // A null item throws at the !! before setResult, so the activity stays open.
                val itemBean = objectFrom as toolbox.WallpaperItem2?
                data.putExtra("wallpaper_item", itemBean!!.data)
                ((objectTo as ToolboxWallpaperView).context as Activity).setResult(
                        Activity.RESULT_OK, data
                )
                ((objectTo as ToolboxWallpaperView).context as Activity).finish()
            }
            2 -> {
                val item = objectFrom as FolderSuperConfigActivity.CfgItem
                val bgItem = item as FolderSuperConfigActivity.BgItem
                val url: String = bgItem.superFolderBgItem.download_url!!
                // The name is the text between the last slash and the last dot; for example,
                // a/bg/blue.zip gives blue. The URL needs a dot after its last slash, or substring
                // throws.
                val fileName: String = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."))
                val activity = objectTo as FolderSuperConfigActivity
                // Downloads to res/super_folder_bg/<name> under the app's external files dir, and
                // the same item and file go to BgDownloadCallback.
                val file = File(
                    File(activity.applicationContext.getExternalFilesDir(null), "res").absoluteFile
                        .toString() + "/super_folder_bg/" + fileName
                )
                val downloadUrl: String = bgItem.superFolderBgItem.download_url!!
                Request.download(activity, downloadUrl, file, BgDownloadCallback(activity, item, file))
            }
            3 -> {
                val bean = objectTo as DalnoRioFrameView
                // Here objectFrom is the context, and the frame view supplies the widget id and
                // frame name.
                CollectionUtils.startFrameEdit(objectFrom as Context?, bean.widgetId, bean.frameName)
            }
            4 -> {
                val application: Application = (objectFrom as ThemeGridAdapter).activity.application
                // Only the holder check is needed here, since the adapter's activity is already an
                // Activity.
                if (application is ApplicationHolder) {
                    if ((application as LauncherApplication)
                            .showPrimeRateDialog((objectFrom as ThemeGridAdapter).activity)) {
                        return
                    }
                }
                Analytics.startThemeDetail((objectFrom as ThemeGridAdapter).activity, objectTo as ThemeConfig?)
            }
            // Copies the tapped suggestion into the search box, puts the cursor at its end and
            // focuses it.
            5 -> {
                (objectFrom as ThemeSearchMainActivity).binding.searchEdit.setText((objectTo as TextView).text)
                (objectFrom as ThemeSearchMainActivity).binding.searchEdit.setSelection((objectTo as TextView).text.length)
                (objectFrom as ThemeSearchMainActivity).binding.searchEdit.requestFocus()
            }
            else -> {
                val fragment = objectFrom as WallpaperDetailFragment
                // context!! throws if the fragment is detached when the click arrives.
                val application = fragment.context!!
                        .applicationContext
                if (application is ApplicationHolder && fragment.context is Activity) {
                    if ((application as LauncherApplication)
                            .showPrimeRateDialog(fragment.context as Activity)) {
                        return
                    }
                }
                CollectionUtils.startWallpaperDetail(fragment.context!!, objectTo as WallpaperItem2?)
            }
        }
    }
}
