/*
 * Starts the app only once the animation it listens to has ended. The try block returns on
 * success. A handled failure, or a failed Settings fallback, drops to the shared feedback at the
 * end, which collapses the reveal circle and may show a toast. ActivityNotFoundException and
 * NullPointerException are swallowed the same way, while any other exception type leaves the
 * method uncaught and skips that feedback.
 */
package com.model.s.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.widget.Toast

import com.model.s.launcher.compat.LauncherAppsCompat
import com.model.s.launcher.compat.UserHandleCompat
import com.model.s10.launcher.R

/**
 * Launches the app after the launch animation ends, either normally or through the app's user
 * profile.
 */
internal class AppLaunchAnimatorListener(
    private val outer: Launcher,
    private val normalStart: Boolean,
    private val intent: Intent,
    private val user: UserHandleCompat
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        try {
            // Normal starts use a fade out; other starts go through LauncherAppsCompat for the
            // given user.
            if (normalStart) {
                // Enter animation 0 means the incoming app gets none; only the launcher fades out.
                outer.startActivity(
                    intent,
                    ActivityOptions.makeCustomAnimation(outer.applicationContext, 0, R.anim.fade_out_normal).toBundle())
                return
            }
            val componentName = intent.getComponent()
            // Passes the intent's source bounds and no options bundle.
            LauncherAppsCompat.getInstance(outer).startActivityForProfile(
                componentName,
                user, intent.sourceBounds, null)
            return
        } catch (e: SecurityException) {
            // On a SecurityException for the system Settings component, the generic settings
            // action is tried instead, unless app lock guards it.
            val setting_settings = intent.getComponent()
            // Matches the exact flattened "package/class" name of the Settings activity; any other
            // component goes straight to the failure feedback.
            if (setting_settings != null && TextUtils.equals(setting_settings.flattenToString(),
                            "com.android.settings/com.android.settings.Settings")) {
                val ico = Intent(Settings.ACTION_SETTINGS)
                // Same task flags as a normal app launch intent.
                ico.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                val isad = Launcher.isAppLock(outer, ico.getComponent())
                // When the lock check returns true, no fallback is tried and the failure feedback
                // follows.
                if (!isad) {
                    try {
                        outer.startActivity(
                            ico,
                            ActivityOptions.makeCustomAnimation(outer.applicationContext, 0, R.anim.fade_out_normal).toBundle())
                        return
                    } catch (e2: Exception) {
                        // falls through to the failure feedback below
                    }
                }
            }
        } catch (ane: ActivityNotFoundException) {
        } catch (npe: NullPointerException) {
        }
        // Reaching here means the launch failed, so the reveal circle is collapsed.
        if (Launcher.getRevealView(outer) != null) Launcher.getRevealView(outer).setCircleRadius(0)
        // A scheme such as "telprompt" also starts with "tel" and gets the permission toast, while
        // "https" returns silently.
        val data: Uri? = intent.getData()
        if (data != null) {
            val scheme = data.getScheme()
            // Failures with a data URI that is not tel are silent; tel URIs show a permission
            // toast, and intents without data show activity not found.
            if (scheme == null || !scheme.startsWith("tel")) {
                return
            } else {
                // Shown with the application context from LauncherApplication, unlike the
                // activity-not-found toast, which uses outer.
                Toast.makeText(
                    LauncherApplication.getContext(),
                    R.string.toast_widget_add_fail_by_sensitive_permissions, Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(outer, R.string.activity_not_found, Toast.LENGTH_SHORT).show()
        }
    }
}
