/*
 * Receives the image picked from the gallery and hands its Uri to the photo widget waiting in
 * Launcher.osGalleryWidget.
 */
package com.model.s.launcher;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.widget.PhotoWidget;

// 回调监听器：选择相册图片
public final class GalleryResultCallback implements ActivityResultCallback<Uri> {
    public final Launcher launcher;
    public GalleryResultCallback(Launcher launcher) {
        this.launcher = launcher;
    }
    @Override
    public final void onActivityResult(Uri uri) {
        BitmapDrawable bitmapDrawable = launcher.sBackgroundIconBelow;
        // A null Uri leaves the pending widget in place.
        if (uri == null) {
            return;
        }
        uri.toString();
        PhotoWidget osGalleryWidget = launcher.osGalleryWidget;
        if (osGalleryWidget == null) {
            return;
        }
        osGalleryWidget.setUri(uri);
        // Clearing the pending widget means a later result is not applied to it again.
        launcher.osGalleryWidget =null;
    }
}
