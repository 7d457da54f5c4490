/*
 * Sends any long press on a folder layout to the Launcher as a long press on the folder's parent
 * view, not on the pressed view.
 */
package app.folder

import android.view.View
import com.model.s.launcher.Launcher
import com.model.s.launcher.folder.FolderSuperLayout

/**
 * 폴더 레이아웃의 길게 누르기를 런처에 전달합니다.
 */
internal class FolderLongClickListener(private val folderLayout: FolderSuperLayout) :
    View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        if (folderLayout.context is Launcher) {
            (folderLayout.context as Launcher).onLongClick(folderLayout.parent as View)
        }
        // Returns true even when the context is not a Launcher, so the event is always consumed.
        return true
    }
}
