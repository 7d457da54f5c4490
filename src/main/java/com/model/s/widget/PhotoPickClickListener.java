/*
 * Handles taps on a random-photo widget. With an empty path list it opens the system image-only
 * picker. Otherwise it shows the current path in an external viewer through a FileProvider uri.
 * The widget is registered on the launcher only when a picker launcher exists.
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

import app.widget.PhotoRandomWidget;

import theme.ui.PickerLauncher;

import utils.CollectionUtils;

public final class PhotoPickClickListener implements View.OnClickListener {
    public final PhotoRandomWidget widget;

    public PhotoPickClickListener(PhotoRandomWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        PhotoRandomWidget cls = widget;
        if (CollectionUtils.isEmpty(cls.paths)) {
            Launcher launcher = cls.mLauncher;
            ActivityResultLauncher<PickVisualMediaRequest> osPhotoPick = launcher.osPhotoPick;

            if (osPhotoPick != null) {
                // Unlike the single-photo listener, the widget is recorded only when the picker
                // will actually launch.
                launcher.osPhotoWidget = cls;
                PickerLauncher.launchPicker(new PickVisualMediaRequest.Builder(),
                        ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE, osPhotoPick);
            }

        } else if (!TextUtils.isEmpty(cls.path)) {
            // Reached only when the path list is non-empty and the current path is non-empty. A
            // non-empty list with an empty current path does nothing.
            String path = cls.path;
            Intent intent = new Intent("android.intent.action.VIEW");
            Uri uri = FileProvider.getUriForFile(cls.mLauncher,
                            "com.model.s10.launcher.fileprovider", new File(path));
            intent.setDataAndType(uri, "image/*");
            // Value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION. setFlags replaces all flags, and
            // this new intent has none before this call.
            intent.setFlags(1);
            try {
                // Failures to open a viewer are ignored.
                cls.mLauncher.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }
}
