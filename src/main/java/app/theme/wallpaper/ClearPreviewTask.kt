/*
 * Coroutine body that empties the preview bitmaps held statically on the preview activity class,
 * so every instance sees the list emptied.
 */
package app.theme.wallpaper

import com.welrovan.theme.store.ThemePreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ClearPreviewTask(val activity: ThemePreviewActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ThemePreviewActivity.loadedPreviews.clear()
    }
}
