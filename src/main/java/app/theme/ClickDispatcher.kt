/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. action picks a
 * branch, and each branch casts target to the type it needs, so a dispatcher built with a
 * mismatched target fails with ClassCastException on click. Actions 0 to 9 each have their own
 * branch, and every other value closes the host activity of a ThemeConfigFragment through
 * onBackPressed.
 */
package app.theme

import android.content.Intent
import android.view.View
import androidx.preference.PreferenceManager
import com.example.search.SearchActivity
import com.welrovan.theme.store.KKStoreTabHostActivity
import com.welrovan.theme.store.view.WallpaperFeedView
import com.welrovan.toolboxlib.views.ToolboxWeatherView
import com.model.s.launcher.Launcher
import com.model.s.launcher.folder.FolderSuperConfigActivity
import com.model.s.launcher.folder.FolderSuperLayout
import com.model.s.launcher.guide.SetDefaultLauncherActivity
import com.model.s.launcher.setting.data.SettingData
import com.model.s.widget.clock.ClockSettingActivity
import com.model.widget.flip.FlipConfigAdapter
import com.model.widget.flip.FlipWidgetConfigBottomSheet
import com.videoclip.VideoClipActivity
import com.weather.widget.LiuDigtalClock
import com.weather.widget.WidgetWeatherActivity
import theme.ui.ThemeConfigFragment

// One click listener shared by several screens; action selects the behavior for target
class ClickDispatcher(
    val target: Any,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // Opens the store on its WALLPAPER tab, using the feed view's context to start it.
            0 -> KKStoreTabHostActivity.startTab((target as WallpaperFeedView).context, "WALLPAPER", 0, false)
            1 -> {
                // The widgets model is read from the sheet and passed in first, so the container
                // is filled with the current model before the edit-widget tab is shown.
                val adapter = target as FlipConfigAdapter
                val sheet = adapter.sheet
                val widgets = FlipWidgetConfigBottomSheet.getWidgetsModel(sheet)
                FlipWidgetConfigBottomSheet.callShowWidgetContainer(sheet, widgets)
                FlipWidgetConfigBottomSheet.callShowEditWidgetTabContainer(sheet)
            }
            2 -> LiuDigtalClock.handleClick(target as LiuDigtalClock, view)
            3 -> {
                val returnResult = ToolboxWeatherView.ZERO_VALUE
                val toolboxWeatherView = target as ToolboxWeatherView
                // Starts the weather activity first, then notifies with the clicked weather view.
                WidgetWeatherActivity.start(toolboxWeatherView.getContext())
                WidgetWeatherActivity.notifyClicked(toolboxWeatherView)
            }
            4 -> {
                val result = VideoClipActivity.defaultFlag
                (target as VideoClipActivity).onBackPressed()
            }
            5 -> {
                val result = FolderSuperConfigActivity.defaultFlag
                (target as FolderSuperConfigActivity).finish()
            }
            6 -> {
                // Only a Launcher context gets the click, and it receives the folder layout's
                // parent as the clicked view rather than the layout itself; in any other context
                // the click is ignored.
                val folderSuperLayout = target as FolderSuperLayout
                val folderContext = folderSuperLayout.getContext()
                if (folderContext is Launcher) {
                    folderContext.onClick(folderSuperLayout.parent as View)
                }
            }
            7 -> {
                val result = SetDefaultLauncherActivity.defaultFlag
                (target as SetDefaultLauncherActivity).finish()
            }
            8 -> {
                val clockSettingActivity = target as ClockSettingActivity
                // The wallpaper-color choice is saved with commit, which writes synchronously
                // before the theme is applied and the activity finishes.
                val wallpaperColorEnabled = clockSettingActivity.wallpaperColorEnabled
                PreferenceManager.getDefaultSharedPreferences(clockSettingActivity)
                    .edit()
                    .putBoolean("clock_color_adapter_wallpaper", wallpaperColorEnabled)
                    .commit()

                // Start type 101 applies the theme only when an entry is selected, and adds the
                // drop-widget flag; any other start type applies unconditionally. In both paths
                // setPackage limits the broadcast to a single package.
                if (clockSettingActivity.startType == 101) {
                    if (clockSettingActivity.selectedIndex != -1) {
                        SettingData.setWidgetClockThemeKey(clockSettingActivity, clockSettingActivity.clockThemeKey)
                        clockSettingActivity.widgetsViewShown = true
                        val intent = Intent("action_clock_view_update")
                        intent.putExtra("extra_is_drop_widget", clockSettingActivity.isDropWidget)
                        intent.setPackage("com.model.s10.launcher")
                        clockSettingActivity.sendBroadcast(intent)
                    }
                } else {
                    SettingData.setWidgetClockThemeKey(clockSettingActivity, clockSettingActivity.clockThemeKey)
                    clockSettingActivity.widgetsViewShown = true
                    val intent = Intent("action_clock_view_update").setPackage("com.model.s10.launcher")
                    clockSettingActivity.sendBroadcast(intent)
                }
                // finish runs on every path, including type 101 with no selection, where only the
                // preference above has been saved.
                clockSettingActivity.finish()
            }
            9 -> {
                val mSearchActivity = target as SearchActivity
                // Resets the search bar to its empty state: the text is cleared, the search and
                // voice icons are shown, and the clear icon is hidden.
                mSearchActivity.binding.searchInput.setText("")
                mSearchActivity.binding.searchIcon.visibility = View.VISIBLE
                mSearchActivity.binding.voiceIcon.visibility = View.VISIBLE
                mSearchActivity.binding.clearIcon.visibility = View.GONE
            }
            else -> (target as ThemeConfigFragment).requireActivity().onBackPressed()
        }
    }
}
