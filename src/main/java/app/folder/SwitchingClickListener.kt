/*
 * The action value picks which kind of click this is. switching_type resizes the config activity's
 * folder grid from a grid item's spans. Any other value reports a theme click to Analytics with
 * the holder's themeId.
 */
package app.folder

import android.view.View
import analytics.Analytics
import themedata.ThemeConfig
import app.theme.wallpaper.ThemeDataHolder
import com.model.s.launcher.folder.FolderSuperConfigActivity

/**
 * 폴더 격자 설정 항목 클릭과 테마 클릭을 처리하는 리스너.
 */
class SwitchingClickListener(
    private val action: Int,
    private val payload: Any?,
    private val target: Any?
) : View.OnClickListener {
    companion object {
        /**
         * This is the only action value checked by name. Every other value goes to the theme
         * branch.
         */
        const val switching_type: Int = 0
    }

    override fun onClick(view: View?) {
        when (action) {
            switching_type -> {
                // In this branch, payload must be a GridItem and target a
                // FolderSuperConfigActivity, or the casts throw.
                val cfgItem = payload as FolderSuperConfigActivity.CfgItem?
                val item = cfgItem as FolderSuperConfigActivity.GridItem
                val activity = target as FolderSuperConfigActivity
                activity.folderSuperLayout.updateGridLayout(item.spanX, item.spanY)
            }
            else -> {
                (payload as ThemeDataHolder).also {
                    // In this branch, payload must be a ThemeDataHolder and target a ThemeConfig.
                    // The config is passed as the receiver of the Analytics call.
                    val themeData = target as ThemeConfig
                    with(themeData) {
                        Analytics.handleThemeClick(it.themeId, this)
                    }
                }
            }
        }
    }
}
