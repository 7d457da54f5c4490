package com.model.s.launcher.widget;

import android.net.Uri;

public final class ComposeWidgetView$configGallery$1$1 {
    /** The image the gallery returned last; the compose widget reads it when it redraws. */
    public Uri pickedImage;

    public void onImagePicked(Uri uri) {
        pickedImage = uri;
    }
}
