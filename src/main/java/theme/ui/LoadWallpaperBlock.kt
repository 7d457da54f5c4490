/*
 * Coroutine body that builds the list of other wallpapers for WallpaperDetailFragment. It parses
 * the wallpaper config, skips the entry whose name matches the shown wallpaper, and marks each
 * bean liked when its id is in likedIds. The result is appended to fragment.items on the main
 * thread.
 */
package theme.ui

import com.welrovan.theme.store.beans.WallapaperDataBeans
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import likes.LikeManager
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class LoadWallpaperBlock(
    val likedIds: Ref.ObjectRef<ArrayList<String>>,
    val fragment: WallpaperDetailFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no config, the block adds nothing to the fragment.
        val config = LikeManager.getWallpaperConfig() ?: return
        val loaded = ArrayList<WallapaperDataBeans>()
        for (item in LikeManager.parseWallpapers(config)) {
            if (item.name == fragment.wallpaperData.name) continue
            val bean = WallapaperDataBeans()
            bean.id = item.id
            bean.name = item.name
            bean.url = item.url
            bean.imageUrl = item.imageUrl
            bean.sourceUrl = item.url
            bean.WallpaperThumbUri = item.imageUrl ?: ""
            bean.liked = likedIds.element.contains(item.id)
            loaded.add(bean)
        }
        // Parsing runs on the caller's dispatcher, and only the list mutation switches to Main, so
        // this block touches fragment.items only on the main thread.
        withContext(Dispatchers.Main) { fragment.items.addAll(loaded) }
    }
}
