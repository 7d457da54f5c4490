/*
 * Gathers launcher helpers: a desktop-unlock timer, a lock dialog, a notification-listener check,
 * and backup and delete of app data folders. backupData copies the app's databases and
 * shared_prefs folders under the backup path through the recursive copyDirectory. deleteDirectory
 * removes a tree from the bottom up.
 */
package com.model.s.launcher.util;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s10.launcher.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UIUtil {
    /**
     * Timestamp in epoch milliseconds, set outside this class and zero until then.
     */
    public static long sUnlockTime;

    public static boolean isUnlockOver5Minute() {
        // True when more than 300 000 ms have passed; with the default of zero it is always true.
        return System.currentTimeMillis() - sUnlockTime > 5 * 60 * 1000L;
    }

    public static void showDesktopLockDialog(Context context, boolean alreadyOpen) {
        // Nothing is shown when the caller says a dialog is already open.
        if (alreadyOpen) return;
        // The context must be a Launcher. It is cast when the confirm button's listener is built,
        // so any other context throws before the dialog appears.
        new MaterialAlertDialogBuilder(context)
                .setMessage(R.string.desktop_locked_message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.unlock, new com.model.s.launcher.LauncherDismissListener((com.model.s.launcher.Launcher) context))
                .show();
    }

    public static boolean isNotificationListenerServiceEnabled(Context context) {
        // Checks whether this package is among those the user enabled as notification listeners.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static void backupData(Activity activity, String name) throws IOException {
        // Copies land in a folder named by the argument under the backup path, overwriting files
        // of the same name.
        File target = new File(FileUtil.getBaseBackupPath(), name);
        File dataDir = new File(activity.getApplicationInfo().dataDir);
        copyDirectory(new File(dataDir, "databases"), new File(target, "databases"));
        copyDirectory(new File(dataDir, "shared_prefs"), new File(target, "shared_prefs"));
    }

    private static void copyDirectory(File from, File to) throws IOException {
        File[] files = from.listFiles();
        // A missing or unreadable source folder is skipped without error.
        if (files == null) return;
        // Failing to create the target folder aborts the whole backup with an IOException.
        if (!to.isDirectory() && !to.mkdirs()) throw new IOException("cannot create " + to);
        for (File f : files) {
            if (f.isDirectory()) {
                copyDirectory(f, new File(to, f.getName()));
                continue;
            }
            // Files are copied in 8 KB chunks, and both streams close even if a write fails.
            try (InputStream in = new FileInputStream(f); OutputStream out = new FileOutputStream(new File(to, f.getName()))) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            }
        }
    }

    public static boolean deleteDirectory(String path) {
        return deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        // Children are deleted first because a folder must be empty before it can be deleted. The
        // result reports only the top-level delete, so false may hide a partial removal.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteFile(child);
        }
        return file.delete();
    }
}
