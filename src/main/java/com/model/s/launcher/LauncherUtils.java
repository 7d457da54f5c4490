/*
 * Helpers for app actions started from the launcher. viewAppDetail and uninstallApp wrap a package
 * URI in a settings or delete intent and pass it to start. start adds FLAG_ACTIVITY_NEW_TASK so
 * any Context, not only an activity, can launch the intent, and it only prints the stack trace
 * when no activity handles it.
 */
package com.model.s.launcher;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class LauncherUtils {

    public static void viewAppDetail(Context context, String packageName) {
        start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)));
    }

    public static void uninstallApp(Context context, String packageName) {
        start(context, new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", packageName, null)));
    }

    private static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Takes an item out of the database and the model; a folder goes with the children still in it. */
    public static void removeItem(Launcher launcher, DropTarget.DragObject d, ItemInfo info) {
        if (info instanceof FolderInfo) {
            FolderInfo folder = (FolderInfo) info;
            for (ShortcutInfo child : new java.util.ArrayList<>(folder.contents)) {
                // Only children whose container still equals the folder id are deleted. The loop
                // walks a copy of contents rather than the list itself.
                if (child.container == folder.id) LauncherModel.deleteItemFromDatabase(launcher, child);
            }
            LauncherModel.sAppsFolders.remove(folder.id);
        }
        LauncherModel.deleteItemFromDatabase(launcher, info);
    }
}
