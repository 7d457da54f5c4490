/*
 * Handles taps on a photo widget. With no image uri yet, it opens the system image-only picker.
 * Otherwise it opens the image in an external viewer. Before picking, the launcher is told which
 * widget asked, because the picked result is handled outside this listener.
 */
package com.model.s.widget;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.model.s.launcher.Launcher;

import java.io.File;

import app.widget.PhotoWidget;

import theme.ui.PickerLauncher;

public final class GalleryPickClickListener implements View.OnClickListener {

    public final PhotoWidget widget;

    public GalleryPickClickListener(PhotoWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        PhotoWidget cls = widget;
        if (cls.uri == null) {
            Launcher launcher = cls.mLauncher;
            // This is set before the null check on the picker, so the launcher holds this widget
            // even when no picker launcher is registered.
            launcher.osGalleryWidget = cls;
            ActivityResultLauncher<PickVisualMediaRequest> galleryPick = launcher.galleryPick;
            if (galleryPick != null) {
                PickerLauncher.launchPicker(new PickVisualMediaRequest.Builder(),
                        ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE, galleryPick);
            }
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW");

        Uri uri = cls.uri;
        // A non-empty file path takes priority over the stored uri and is shared as a FileProvider
        // content uri. An empty or null path keeps the stored uri as is.
        if (!TextUtils.isEmpty(cls.path)) {
            uri = FileProvider.getUriForFile(cls.mLauncher,
                    "com.model.s10.launcher.fileprovider", new File(cls.path));
        }

        intent.setDataAndType(uri, "image/*");
        // This lets the viewer app read the content uri without holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            cls.mLauncher.startActivity(intent);
        } catch (Exception e) {
            // Failures, such as having no app that can view images, are only printed.
            e.printStackTrace();
        }
    }
}
