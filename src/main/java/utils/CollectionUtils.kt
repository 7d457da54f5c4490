/*
 * Bundles unrelated static helpers: null-tolerant emptiness checks, like flags and like counts
 * kept in one private preferences file, launches of two screens, and a runtime image-permission
 * request. The like helpers share the file named by LIKE_PREFS, so a name passed to setLiked is
 * the same key that isLiked and hasClicked read. primeUser and isPurchased are plain mutable
 * globals, and nothing here saves them.
 */
package utils

import android.content.Context
import android.content.Intent

object CollectionUtils {
    private const val LIKE_PREFS = "wallpaper_like_pref"

    @JvmField
    var primeUser = false

    @JvmField
    var isPurchased = false

    /**
     * Read-only view of primeUser that reflects every later write to that field.
     */
    val isPrimeUser: Boolean
        get() = primeUser

    @JvmStatic
    fun isEmpty(c: Collection<*>?) = c == null || c.isEmpty()

    @JvmStatic
    fun isNotEmpty(c: Collection<*>?) = !isEmpty(c)

    @JvmStatic
    fun hasItems(c: Collection<*>?) = !isEmpty(c)

    /**
     * Null and empty maps both give false.
     */
    @JvmStatic
    fun hasEntries(m: Map<*, *>?) = m != null && m.isNotEmpty()

    /**
     * A name never stored reads as false.
     */
    @JvmStatic
    fun isLiked(context: Context, name: String?) =
        context.getSharedPreferences(LIKE_PREFS, Context.MODE_PRIVATE).getBoolean(name, false)

    @JvmStatic
    fun setLiked(context: Context, name: String?, liked: Boolean) {
        context.getSharedPreferences(LIKE_PREFS, Context.MODE_PRIVATE).edit().putBoolean(name, liked).apply()
    }

    @JvmStatic
    fun saveLikeCount(context: Context, count: Int, name: String?) {
        // The count is stored under the name plus a suffix, e.g. "sky" gives the key
        // "sky_like_count", so it never collides with the like flag stored under "sky".
        context.getSharedPreferences(LIKE_PREFS, Context.MODE_PRIVATE).edit().putInt(name + "_like_count", count).apply()
    }

    @JvmStatic
    fun hasClicked(context: Context, id: String?) = isLiked(context, id)

    @JvmStatic
    fun startFrameEdit(context: Context?, widgetId: Int, frameName: String?) {
        // A null context makes the call do nothing.
        val ctx = context ?: return
        // The target is looked up by class name only when the intent is started; NEW_TASK is set
        // because the context may not be an activity.
        val intent = Intent().setClassName(ctx, "com.dalnorio.lib.landetia.FrameEditActivity")
            .putExtra("widget_id", widgetId)
            .putExtra("frame_name", frameName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    @JvmStatic
    fun checkPermission(activity: android.app.Activity, onGranted: Runnable): Boolean {
        // API 33 and above ask for READ_MEDIA_IMAGES; older releases ask for
        // READ_EXTERNAL_STORAGE.
        val permission = if (android.os.Build.VERSION.SDK_INT >= 33) android.Manifest.permission.READ_MEDIA_IMAGES
        else android.Manifest.permission.READ_EXTERNAL_STORAGE
        // Returns false without running onGranted when the activity cannot host a result launcher
        // or already holds the permission.
        if (activity !is androidx.activity.ComponentActivity
            || activity.checkSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED) return false
        // Declared before it is assigned so the result callback can unregister its own launcher
        // once the single answer arrives.
        var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register("wallpaper_permission",
            androidx.activity.result.contract.ActivityResultContracts.RequestPermission()) { granted ->
            launcher?.unregister()
            if (granted) onGranted.run()
        }
        launcher.launch(permission)
        // True means a request is pending; onGranted runs later, and only if the user grants it.
        return true
    }

    @JvmStatic
    fun startWallpaperDetail(context: Context, item: themedata.WallpaperItem2?) {
        val intent = Intent(context, com.welrovan.theme.store.WallpaperDetailActivity::class.java).putExtra("wallpaper_data", item)
        // Starting an activity from a non-activity context requires a new task.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
