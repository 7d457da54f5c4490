/*
 * One object acts as a settings-row hook, an item filter and a completion callback, and each of
 * them reads the single owner. The row hook puts the current theme's icon in a settings row, the
 * filter matches a component, and the completion starts voice input through the host launcher.
 * Which of these may be called depends on what owner is when the object is built.
 */
package com.model.s.launcher

import android.content.ComponentName
import android.content.pm.PackageManager
import android.text.TextUtils
import android.widget.ImageView
import app.tasks.CompletionCallback
import com.model.s.launcher.setting.data.SettingData
import com.model.s.launcher.setting.sub.CustomPreference
import com.model.s10.launcher.R

/**
 * owner is cast to a different type in each callback, so only the matching callback may be used
 * for each object passed in.
 */
internal class ThemeIconPreferenceListener(private val owner: Any) :
        CompletionCallback, CryptoObjectCreator.ICryptoObjectCreateListener,
        ParallelSpaceTipsDialog.OnGoButtonOnclickListener, LauncherModel.ItemInfoFilter,
        CustomPreference.OnPreferenceVisibleListener {

    override fun onPreferenceVisible() {
        // Runs each time the preference becomes visible.
        val activity = owner as LauncherSetting
        val imageView = ImageView(activity)
        // The theme package is read from settings on every call, so the icon follows the current
        // choice.
        val currentThemePkg = SettingData.getThemePackageName(activity)

        try {
            // Built-in theme names show the app's own icon; any other value is treated as a
            // package whose icon is loaded.
            if (TextUtils.equals(currentThemePkg, "com.model.s10.launcher.androidL")
                    || TextUtils.equals(currentThemePkg, "native")
                    || TextUtils.equals(currentThemePkg, "com.model.s10.launcher.colortheme")
                    || TextUtils.equals(currentThemePkg, "com.model.s10.launcher")) {
                imageView.setImageResource(R.mipmap.ic_launcher_home)
            } else {
                // For a package that is not installed, getApplicationIcon throws
                // NameNotFoundException. The catch logs it, and the row still gets the empty
                // ImageView.
                imageView.setImageDrawable(activity.packageManager.getApplicationIcon(
                        currentThemePkg))
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // A new ImageView is built on every call, so each time the row is shown its widget layout
        // is replaced.
        LauncherSetting.getSettingContainer(activity).setWidgetLayout(imageView)
    }

    /**
     * Kotlin == calls equals, so an owner that is a ComponentName with the same package and class
     * matches. The folder and item arguments do not affect the result.
     */
    override fun filterItem(parent: FolderInfo?, info: ItemInfo, cn: ComponentName): Boolean {
        // Matches only when owner equals the ComponentName itself.
        return (cn == owner)
    }

    override fun onComplete() {
        // getHostLauncher is called once for the type check and again for the cast, so both calls
        // must return the same object.
        val pvh = owner as AppsCustomizeTabHost
        // Voice starts only when the host is a Launcher.
        if (AppsCustomizeTabHost.getHostLauncher(pvh) is Launcher) {
            (AppsCustomizeTabHost.getHostLauncher(pvh) as Launcher).startVoice()
        }
    }
}
