/*
 * Fills the detail screen's theme grid with every theme except the one shown, and returns that
 * list.
 */
package app.theme.wallpaper

import com.welrovan.theme.store.ThemeDetailActivity
import com.welrovan.theme.store.config.ThemeConfigService
import kotlinx.coroutines.CoroutineScope

class LoadThemeDataTask(private val activity: ThemeDetailActivity, private val previous: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The grid's adapter must be a ThemeDataHolder, or this cast throws.
        val holder = activity.binding.themeGrid.adapter as ThemeDataHolder
        val themes = ThemeConfigService.getThemes().filter { it.themeName != activity.dataBean.themeName }
        // The holder changes on the UI thread, so the return may come before that update runs.
        activity.runOnUiThread {
            holder.themeId = activity.dataBean.themeId
            holder.themes.clear()
            holder.themes.addAll(themes)
        }
        return themes
    }
}
