/*
 * Coroutine body that renders one preview bitmap per launcher app, up to rows times columns, using
 * the selected shape and the fragment's config. It then swaps the bitmaps into fragment.themes on
 * the main thread. Each bitmap is drawn in layers: an optional tinted stroke copy of the shape,
 * the shape itself, then the app icon. The icon is clipped to the drawn pixels, or drawn plain
 * when there is no shape.
 */
package theme.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class ShapePreviewTask(val fragment: ThemeConfigFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A detached fragment or a missing config ends the task without touching themes.
        val context = fragment.context ?: return
        val config = fragment.config ?: return
        val item = fragment.shapeItems.getOrNull(fragment.selectedShapeIndex)
        val pm = context.packageManager
        val apps = pm.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
            .take(fragment.rows * fragment.columns)
        val size = (48 * fragment.displayMetrics.density).toInt()
        val previews = apps.map { info ->
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // A resource shape counts only when iconRes is non-zero and the key is non-empty.
            // mutate keeps the color filter set below from reaching other users of the same
            // drawable.
            val shape: Drawable? = item?.icon ?: item?.iconRes?.takeIf { it != 0 && item.key.isNotEmpty() }
                ?.let { ContextCompat.getDrawable(context, it)?.mutate() }
            // With size 96 and scale 0.8, the inset is 0.2 * 96 / 2 = 9 px. The result is clamped
            // to between 0 and 24 (size / 4), so a scale above 1 gives 0.
            val inset = ((1f - config.scale) * size / 2).toInt().coerceIn(0, size / 4)
            if (shape != null && config.strokeColor != Color.TRANSPARENT) {
                shape.colorFilter = PorterDuffColorFilter(config.strokeColor, PorterDuff.Mode.SRC_IN)
                shape.setBounds(inset, inset, size - inset, size - inset)
                shape.draw(canvas)
                shape.colorFilter = null
            }
            // With a stroke, the shape and icon shrink by a further size / 24 (4 px at size 96),
            // so the tinted outline shows around them.
            val edge = inset + if (config.strokeColor != Color.TRANSPARENT) size / 24 else 0
            shape?.setBounds(edge, edge, size - edge, size - edge)
            shape?.draw(canvas)
            val icon = info.loadIcon(pm)
            icon.setBounds(edge, edge, size - edge, size - edge)
            if (shape != null) {
                val layer = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                icon.draw(Canvas(layer))
                val masked = Canvas(bitmap)
                val paint = android.graphics.Paint()
                // SRC_ATOP keeps only icon pixels that land on pixels already drawn, so the icon
                // takes the outline of the shape and stroke.
                paint.xfermode = android.graphics.PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
                masked.drawBitmap(layer, 0f, 0f, paint)
            } else {
                icon.draw(canvas)
            }
            bitmap
        }
        withContext(Dispatchers.Main) {
            fragment.themes.clear()
            fragment.themes.addAll(previews)
        }
    }
}
