/*
 * Handles two message codes and ignores all others. The no-argument Handler constructor binds it
 * to the looper of the thread that creates it, so it must be built on that thread.
 */
package com.model.s.launcher

import android.graphics.Bitmap
import android.os.Handler
import android.os.Message

/**
 * Handles badge messages on the main thread: 2015 updates the gmail badge count and 3001 edits
 * notification clone bitmaps.
 */
internal class BadgeHandler(private val outer: Launcher) : Handler() {
    override fun handleMessage(msg: Message) {
        val what = msg.what
        when (what) {
            // arg1 is passed as the count for the icon named by Launcher.gmail_icon_name.
            2015 -> Launcher.updateBadge(
                outer,
                Launcher.gmail_icon_name,
                msg.arg1
            )
            // 3001 is dropped when there is no badge layer.
            3001 -> if (Launcher.getBadgeLayer(
                    outer
                ) != null
            ) {
                // arg1 of -1 means add obj as a Bitmap; any other arg1 is the index of the bitmap
                // to remove.
                if (msg.arg1 != -1) Launcher.getBadgeLayer(outer)
                    .removeNotificationCloneBitmap(msg.arg1) else Launcher.getBadgeLayer(
                    outer
                ).addNotificationCloneBitmap(msg.obj as Bitmap)
            }
        }
    }
}
