/*
 * Coroutine body that builds a WallpaperLoadTask for the feed's context and attaches a CallbackHub
 * for the feed before starting it. It then executes the task on the main dispatcher.
 */
package app.theme

import com.welrovan.theme.store.view.LiveWallpaperFeedView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wallpaperui.WallpaperLoadTask
import kotlin.coroutines.Continuation

class FeedCoroutine(val feed: LiveWallpaperFeedView, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val task = WallpaperLoadTask(feed.context)
        task.callback = CallbackHub(feed, 0)
        withContext(Dispatchers.Main) { task.execute() }
    }
}
