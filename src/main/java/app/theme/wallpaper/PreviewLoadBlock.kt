/*
 * Refreshes the preview list with whatever previews are already loaded, then starts
 * LoadPreviewTask on the IO dispatcher inside the activity's own coroutine scope.
 */
package app.theme.wallpaper

import com.welrovan.theme.store.ThemePreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class PreviewLoadBlock(val activity: ThemePreviewActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.previewList.adapter?.notifyDataSetChanged()
        activity.launch(Dispatchers.IO, block = LoadPreviewTask(activity, null))
    }
}
