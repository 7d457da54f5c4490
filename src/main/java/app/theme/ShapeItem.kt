/*
 * Coroutine body that only tells the feed's adapter all its data changed, so every row rebinds.
 */
package app.theme

import com.welrovan.theme.store.view.LiveWallpaperFeedView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ShapeItem(val feed: LiveWallpaperFeedView, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        feed.adapter.notifyDataSetChanged()
    }
}
