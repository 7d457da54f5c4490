/*
 * Remembers which child image of a widget a pick is for; onImagePicked passes a non-null Uri with
 * that image and index to setChildImage, and drops a null one.
 */
package com.model.s.launcher.widget;

import android.net.Uri;
import android.widget.ImageView;

public final class GalleryImageCallback {
    public final ComposeWidgetView widget;
    public final ImageView image;
    public final int index;

    public GalleryImageCallback(ComposeWidgetView widget, ImageView image, int index) {
        this.widget = widget;
        this.image = image;
        this.index = index;
    }

    public void onImagePicked(Uri uri) {
        if (uri != null) widget.setChildImage(image, index, uri);
    }
}
