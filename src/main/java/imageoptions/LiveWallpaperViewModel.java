/*
 * Glide request options with a typed helper that sets a theme preview drawable as the placeholder.
 * The cast relies on placeholder returning an instance of this class.
 */
package imageoptions;

import com.bumptech.glide.request.RequestOptions;

import themepreview.ThemePreviewDrawable;

public class LiveWallpaperViewModel extends RequestOptions {
    public LiveWallpaperViewModel transform(ThemePreviewDrawable placeholder) {
        return (LiveWallpaperViewModel) placeholder(placeholder);
    }
}
