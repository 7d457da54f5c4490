/*
 * Passes a folder item's click to the hosting Launcher. When the swiper is closed, a click on the
 * adapter's last item is reported as a click on the folder's parent view. It does nothing if the
 * context is not a Launcher.
 */
package app.folder

import android.view.View
import com.model.s.launcher.Launcher
import com.model.s.launcher.folder.FolderSuperLayout

/**
 * 폴더 항목 클릭을 런처에 전달합니다. 마지막 항목은 폴더 자체의 클릭으로 처리합니다.
 */
internal class FolderItemClickListener(
    private val folderLayout: FolderSuperLayout,
    private val position: Int,
    private val adapter: FolderSuperLayout.SuperFolderRvAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (folderLayout.context is Launcher) {
            // Example: with 5 items, position 4 is the last one. If the swiper is open, it is
            // forwarded as a normal item click.
            if (!folderLayout.swiperOpen && position == adapter.itemCount - 1) {
                (folderLayout.context as Launcher).onClick(folderLayout.parent as View)
                return
            } else {
                (folderLayout.context as Launcher).onClick(v)
            }
        }

    }
}
