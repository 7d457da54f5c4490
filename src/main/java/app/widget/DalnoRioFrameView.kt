package app.widget

import android.content.Context
import android.content.SharedPreferences
import android.view.ViewGroup
import android.widget.FrameLayout
import app.landetia.LandeTiaPreview
import app.log.ErrorLogger
import app.theme.WallpaperClickListener2
import com.model.s.launcher.LauncherKKWidgetHostView
import com.model.s.launcher.setting.data.SettingData

/**
 * 사진 프레임 위젯 뷰. 설정이 바뀌면 사진과 프레임 이름을 갱신합니다.
 */
class DalnoRioFrameView(context: Context, val mAppWidgetId: Int) : LauncherKKWidgetHostView(context, null), SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Keys are scoped per widget id, so several frame widgets can share one preferences file.
     */
    private val prefs_name = "widget_box_pref"
    private val prefs = context.getSharedPreferences(prefs_name, Context.MODE_PRIVATE)
    private val photo_path_name = "frame_widget_${mAppWidgetId}_photo_path"

    private val frame_name_name = "frame_widget_${mAppWidgetId}_frame_name"

    var frameName = ""

    private var photoView = LandeTiaPreview(context)

    init {
        // The returned colour is not used here.
        SettingData.getWeatherWidgetColor(context)

        // Any failure during setup is only printed, which can leave the view without its photo
        // child.
        try {
            var photoPath = prefs.getString(photo_path_name, "")
            frameName = prefs.getString(frame_name_name, "new_theme_frame_20_1")!!
            photoView.loadPhoto(photoPath)
            addView(photoView, FrameLayout.LayoutParams(-1, -1))
            photoView.setOnClickListener(WallpaperClickListener2(3, context, this))
            setLayoutParams(ViewGroup.LayoutParams(-1, -2))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Unregistering here pairs with the registration in onAttachedToWindow so the preferences do
     * not keep calling a detached view.
     */
    override fun detachAllViewsFromParent() {
        super.detachAllViewsFromParent()
        try {
            prefs.unregisterOnSharedPreferenceChangeListener(this)
        } catch (e: Throwable) {
            ErrorLogger.log(e)
        }

    }

    protected override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        try {
            prefs.registerOnSharedPreferenceChangeListener(this)
        } catch (e: Throwable) {
            ErrorLogger.log(e)
        }

    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == photo_path_name) {

            val imagePath = prefs.getString(key, "")
            // An empty or removed path keeps the current photo rather than clearing it.
            if (imagePath != null && imagePath.isNotEmpty()) {
                photoView.loadPhoto(imagePath)
            }

        } else if (key == frame_name_name) {
            // A removed key resets the frame name to an empty string.
            frameName = prefs.getString(key, "")!!
        }
    }
}
