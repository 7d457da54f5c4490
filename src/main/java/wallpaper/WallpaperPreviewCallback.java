/*
 * Opens the wallpaper editor only after a rewarded ad. The reward callback sets the preview
 * activity's adRewarded flag. When the ad finishes, the editor starts with the current wallpaper
 * item only if that flag is set, so the reward must arrive before the finish.
 */
package wallpaper;

import android.content.Intent;

import com.liveeffectlib.edit.EditActivity;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;

import reward.TaskCallback;

public final class WallpaperPreviewCallback implements TaskCallback {
    public final PreviewActivity activity;

    public WallpaperPreviewCallback(final PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFinished() {
        final PreviewActivity activity = this.activity;
        // the editor only opens once the reward has been granted
        if (!activity.adRewarded) {
            return;
        }
        final WallpaperItem item = activity.wallpaperItem;
        int editMode = EditActivity.editMode;
        final Intent intent = new Intent(activity, EditActivity.class);
        // The editor receives the wallpaper item under the key "extra_wallpaper_item".
        intent.putExtra("extra_wallpaper_item", item);
        activity.startActivity(intent);
    }

    @Override
    public final void onAdReward() {
        this.activity.adRewarded = true;
    }
}
