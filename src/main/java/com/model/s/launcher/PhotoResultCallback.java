/*
 * Receives the list of photos the user picked and hands it to the random photo widget waiting in
 * Launcher.osPhotoWidget.
 */
package com.model.s.launcher;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import utils.CollectionUtils;
import app.widget.PhotoRandomWidget;

import java.util.List;
import java.util.Objects;

public final class PhotoResultCallback implements ActivityResultCallback<List<Uri>> {
    public final Launcher launcher;
    public PhotoResultCallback(Launcher launcher) {
        this.launcher = launcher;
    }
    @Override
    public final void onActivityResult(List<Uri> uriList) {
        BitmapDrawable bitmapDrawable = launcher.sBackgroundIconBelow;
        // Without photos nothing is saved, and the pending widget stays set for a later result.
        if (CollectionUtils.isNotEmpty(uriList)) {
            Objects.requireNonNull(uriList);
            PhotoRandomWidget osPhotoWidget = launcher.osPhotoWidget;
            if (osPhotoWidget != null) {
                osPhotoWidget.savePhotos(uriList);
                // Clearing the field after saving applies one result to a widget only once.
                launcher.osPhotoWidget =null;
            }
        }
    }
}
