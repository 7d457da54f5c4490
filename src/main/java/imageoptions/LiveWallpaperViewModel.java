package imageoptions;

import com.bumptech.glide.request.RequestOptions;

public class LiveWallpaperViewModel extends RequestOptions {
}
