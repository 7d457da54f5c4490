/*
 * Reads the preview images from the theme folder and decodes them, then on the main thread
 * replaces the shared preview list and refreshes the preview adapter.
 */
package app.theme.wallpaper

import android.graphics.BitmapFactory
import com.welrovan.theme.store.ThemePreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class LoadPreviewTask(val activity: ThemePreviewActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Names sort lexically, so preview10 comes before preview2; a missing folder yields no
        // files.
        val files = activity.fileRoot.listFiles { f -> f.name.startsWith("preview") }?.sortedBy { it.name } ?: emptyList()
        // Files that fail to decode are dropped.
        val bitmaps = files.mapNotNull { BitmapFactory.decodeFile(it.path) }
        withContext(Dispatchers.Main) {
            ThemePreviewActivity.loadedPreviews.clear()
            ThemePreviewActivity.loadedPreviews.addAll(bitmaps)
            activity.binding.previewList.adapter?.notifyDataSetChanged()
        }
    }
}
