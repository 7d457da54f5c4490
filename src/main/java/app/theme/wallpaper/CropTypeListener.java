/*
 * Reacts to the crop type radio choice by setting the activity's crop view aspect ratio from the
 * shared screen size. The ratio is either one screen or two screens wide. The screen size is
 * filled in through AdCallback on first use, and the ratio is left unchanged if the size is still
 * not positive.
 */
package app.theme.wallpaper;

import android.widget.RadioGroup;

import com.welrovan.theme.store.WallpaperCropperActivity;
import com.model.s10.launcher.R;

import common.AdCallback;

public final class CropTypeListener implements RadioGroup.OnCheckedChangeListener {

    public final WallpaperCropperActivity activity;

    public CropTypeListener(WallpaperCropperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Screen dimensions may not be set yet, so try once to fill them from the activity, and
        // return rather than pass a zero or negative side to setAspectRatio.
        if (AdCallback.screenWidth <= 0 || AdCallback.screenHeight <= 0) {
            AdCallback.initScreenSize(this.activity);
            if (AdCallback.screenWidth <= 0 || AdCallback.screenHeight <= 0) {
                return;
            }
        }

        // For example, a 1080x2340 screen gives a static ratio of 1080:2340 and a scroll ratio of
        // 2160:2340. Any other checked id leaves the ratio as it was.
        if (checkedId == R.id.static_type) {
            this.activity.cropImageView.setAspectRatio(AdCallback.screenWidth, AdCallback.screenHeight);
        } else if (checkedId == R.id.scroll_type) {
            // scrolling wallpapers span two screen widths
            this.activity.cropImageView.setAspectRatio(AdCallback.screenWidth * 2, AdCallback.screenHeight);
        }
    }
}
