/*
 * When a download finishes, decodes the file and sets the bitmap as the background of the folder
 * preview shown by FolderSuperConfigActivity.
 */
package com.model.s.launcher.folder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.lib.request.Request;

import java.io.File;

public class BgDownloadCallback implements Request.DownloadCallback {
    public final FolderSuperConfigActivity activity;
    public final FolderSuperConfigActivity.CfgItem item;
    public final File file;

    public BgDownloadCallback(FolderSuperConfigActivity activity, FolderSuperConfigActivity.CfgItem item, File file) {
        this.activity = activity;
        this.item = item;
        this.file = file;
    }

    @Override
    public void onDownloaded(File downloaded) {
        // Returns without doing anything when there is no file, or when the activity has not built
        // its preview layout yet.
        if (downloaded == null || activity.getFolderSuperLayout() == null) return;
        Bitmap bitmap = BitmapFactory.decodeFile(downloaded.getAbsolutePath());
        // A file that BitmapFactory cannot decode gives null and leaves the background as it is.
        if (bitmap != null) activity.getFolderSuperLayout().setBackground(new BitmapDrawable(activity.getResources(), bitmap));
    }
}
