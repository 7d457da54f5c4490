/*
 * Coroutine body that only calls load on the held feed view; the scope it receives plays no part
 * in the work.
 */
package app.theme

import com.welrovan.theme.store.view.WallpaperFeedView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class WallpaperFeedLoadBlock(val feed: WallpaperFeedView, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        feed.load()
    }
}
