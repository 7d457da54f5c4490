/*
 * Plain holder that pairs a gallery image callback with an activity-result launcher.
 */
package gallery;

import androidx.activity.result.ActivityResultLauncher;

import com.model.s.launcher.widget.GalleryImageCallback;

public final class GalleryConfigHolder {
    public GalleryImageCallback callback;
    public ActivityResultLauncher launcher;
}
