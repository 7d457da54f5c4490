package gallery;

import androidx.activity.result.ActivityResultLauncher;

import com.model.s.launcher.widget.ComposeWidgetView$configGallery$1$1;

/**
 * Holds the gallery callback together with the launcher that delivers its result, so both stay
 * reachable from one place.
 */
public final class GalleryConfigHolder {
    public ComposeWidgetView$configGallery$1$1 callback;
    public ActivityResultLauncher launcher;
}
