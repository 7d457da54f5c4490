/*
 * Handles a click by running one of ten actions chosen by index, casting objectFrom on each click
 * to the owner that action needs. The actions are: opening the live wallpaper or theme store tab,
 * toolbar navigation, the sidebar editor, a launch request, a theme tab switch, toggling a theme
 * like, resetting the search box, a live wallpaper sort dialog, or finishing a host activity. A
 * mismatch between index and the object passed to the constructor throws ClassCastException only
 * when the view is clicked.
 */
package app.theme

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import app.theme.wallpaper.SortItemClickListener
import app.theme.wallpaper.ThemeGridAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.welrovan.theme.ThemeLikeStore
import com.welrovan.theme.store.KKStoreTabHostActivity
import com.welrovan.theme.store.LiveWallpaperActivity
import com.welrovan.theme.store.ThemePreviewActivity
import com.welrovan.theme.store.ThemeSearchMainActivity
import com.welrovan.theme.store.ThemeTabActivity
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import com.welrovan.theme.store.view.ThemeFeedView
import com.midelor.ToolbarActivity
import com.model.s.notificationtoolbar.NotificationToolbarMoreActivity
import com.model.s.slidingmenu.custom.SidebarEditActivity
import com.model.s.slidingmenu.lib.SidebarLayoutCustom
import com.model.s10.launcher.R
import com.videoclip.MainActivity
import theme.ui.LiveWallpaperFragment
import theme.ui.SortListAdapter

class MoreClickListener : View.OnClickListener {
    /**
     * Selects the click action performed in onClick.
     */
    @JvmField
    val index: Int
    /**
     * The owner the chosen branch acts on; its required type is fixed by index.
     */
    @JvmField
    val objectFrom: Any?

    constructor(from: Any?, index: Int) {
        this.index = index
        objectFrom = from
    }

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                KKStoreTabHostActivity.startTab((objectFrom as LiveWallpaperFeedView).context, "LIVE_WALLPAPER", 0, false)
            }
            1 -> {
                KKStoreTabHostActivity.startTab((objectFrom as ThemeFeedView).context, "THEME", 0, false)
            }
            2 -> {
                (objectFrom as ToolbarActivity).navigationOnClick()
            }
            3 -> {
                val context: Context = (objectFrom as SidebarLayoutCustom).context
                val intent = Intent(context, SidebarEditActivity::class.java)
                intent.putExtra("isDark", false)
                context.startActivity(intent)
            }
            4 -> {
                (objectFrom as MainActivity).launchRequest(1002)
            }
            5 -> {
                // Switches to tab 1 only when the adapter's activity is a ThemeTabActivity; in any
                // other host the click does nothing.
                if ((objectFrom as ThemeGridAdapter).activity is ThemeTabActivity) {
                    ((objectFrom as ThemeGridAdapter).activity as ThemeTabActivity).switchTab(1)
                }
            }
            6 -> {
                val activity = objectFrom as ThemePreviewActivity
                // liked is flipped first, and likeCount then moves one step in the same direction;
                // for example, unliked with count 5 becomes liked with 6, and a second click
                // restores 5.
                activity.bean.liked = !activity.bean.liked
                if (activity.bean.liked) {
                    activity.bean.likeCount += 1
                    activity.binding.likeIcon.setImageResource(R.drawable.ic_love_selected)
                    ThemeLikeStore.addLikedTheme(activity, activity.bean)
                } else {
                    activity.bean.likeCount -= 1
                    activity.binding.likeIcon.setImageResource(R.drawable.ic_love)
                    ThemeLikeStore.removeLikedTheme(activity, activity.bean)
                }
                // Count and state are both saved under the bean id before the text is refreshed,
                // keeping stored values and the screen in step.
                val id = activity.bean.id
                ThemeLikeStore.saveLikeCount(activity, activity.bean.likeCount, id)
                ThemeLikeStore.saveLikeState(activity, activity.bean.id, activity.bean.liked)
                activity.binding.likeCountText.text = activity.bean.likeCount.toString()
            }
            // Clears the query, hides the clear button and shows the suggestion layout again.
            7 -> {
                (objectFrom as ThemeSearchMainActivity).binding.searchEdit.setText("")
                (objectFrom as ThemeSearchMainActivity).binding.clearButton.setVisibility(View.GONE)
                (objectFrom as ThemeSearchMainActivity).binding.suggestLayout.setVisibility(View.VISIBLE)
            }
            8 -> {
                val fragment = objectFrom as LiveWallpaperFragment
                val builder = MaterialAlertDialogBuilder(
                    fragment.requireContext(),
                    R.style.Lib_M3_Light_Dialog
                )
                builder.setTitle(R.string.theme_sort)
                // Sort types 0, 1 and 2 line up by position with the entries of
                // live_wallpaper_sort_array, and the adapter also receives the currently stored
                // type.
                val sortTypes = intArrayOf(0, 1, 2)
                val stringArray = fragment.resources.getStringArray(R.array.live_wallpaper_sort_array)
                val current = LiveWallpaperActivity.getSortType(fragment.requireContext())
                val adapter = SortListAdapter(builder, sortTypes, current, stringArray)
                val listView = ListView(fragment.context)
                // -1 is MATCH_PARENT for both width and height.
                listView.layoutParams = ViewGroup.LayoutParams(-1, -1)
                listView.adapter = adapter
                listView.dividerHeight = 0
                // The item listener is attached after show() because it takes the dialog that
                // show() returns.
                val dialog = builder.setView(listView).show()
                listView.setOnItemClickListener(SortItemClickListener(sortTypes, fragment, dialog))
            }
            else -> {
                (objectFrom as NotificationToolbarMoreActivity).hostActivity.finish()
            }
        }
    }
}
