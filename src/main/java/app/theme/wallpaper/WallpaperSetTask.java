/*
 * Crops the chosen image and applies it as a wallpaper, or returns it to the calling screen, while
 * a progress bar shows. onPreExecute runs first on the UI thread and reads the cropped bitmap and
 * the chosen screen type from the activity. doInBackground then crops that bitmap and either
 * writes it to a cache PNG or sets it with suggested dimensions for the selected target, and
 * records what was applied. onPostExecute hides the progress and either finishes the activity or
 * shows a success or failure toast.
 */
package app.theme.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.welrovan.theme.ThemeConstants;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.welrovan.theme.store.util.WallpaperUtils;
import com.model.s10.launcher.R;

import java.io.File;

import common.AdCallback;

public final class WallpaperSetTask extends AsyncTask<Void, Void, Boolean> {

    public ProgressBar progressBar;
    public final WallpaperCropperActivity activity;
    /**
     * Set on the UI thread in onPreExecute and replaced in doInBackground. AsyncTask runs these in
     * that order, so the background step sees the cropped bitmap.
     */
    public Bitmap bitmap = null;
    public final Context context;
    public final int target;
    /**
     * Stays -1 if reading the radio group fails, in which case no dimensions are suggested and
     * imageSize is null.
     */
    public int screenType = -1;

    public WallpaperSetTask(WallpaperCropperActivity wallpaperCropperActivity, Context context, int target) {
        this.activity = wallpaperCropperActivity;
        this.context = context;
        this.target = target;
    }

    public final Boolean doInBackground(Void... voidArr) {
        Boolean valueOf;
        WallpaperCropperActivity wallpaperCropperActivity = this.activity;
        try {
            this.bitmap = wallpaperCropperActivity.cropBitmap(this.bitmap);
            if (wallpaperCropperActivity.isForResult) {
                // The cropped image goes back to the caller as a cached file
                String str = this.context.getCacheDir() + File.separator + "temp_wallpaper.png";
                File file = new File(str);
                if (file.exists()) {
                    file.delete();
                }
                ThemeConstants.saveBitmap(str, this.bitmap, Bitmap.CompressFormat.PNG);
                // -1 is Activity.RESULT_OK.
                wallpaperCropperActivity.setResult(-1);
            } else {
                PointF imageSize = null;
                // A static wallpaper matches the screen size. A scrolling one is twice as wide, so
                // 1080 x 2340 becomes 2160 x 2340.
                if (this.screenType == R.id.static_type) {
                    imageSize = new PointF(AdCallback.screenWidth, AdCallback.screenHeight);
                    wallpaperCropperActivity.wallpaperManager.suggestDesiredDimensions(AdCallback.screenWidth, AdCallback.screenHeight);
                    WallpaperUtils.saveSuggestWallpaperDimension(wallpaperCropperActivity.getApplicationContext());
                } else if (this.screenType == R.id.scroll_type) {
                    imageSize = new PointF(AdCallback.screenWidth * 2, AdCallback.screenHeight);
                    wallpaperCropperActivity.wallpaperManager.suggestDesiredDimensions(AdCallback.screenWidth * 2, AdCallback.screenHeight);
                    WallpaperUtils.saveSuggestWallpaperDimension(wallpaperCropperActivity.getApplicationContext());
                }
                // Target 3 sets the bitmap through WallpaperManager and also calls
                // realSetWallpaper with 2. Target 1 only sets it through WallpaperManager, and any
                // other target is passed to realSetWallpaper as it is.
                if (this.target == 3) {
                    wallpaperCropperActivity.wallpaperManager.setBitmap(this.bitmap);
                    WallpaperUtils.realSetWallpaper(wallpaperCropperActivity, this.bitmap, imageSize, 2);
                } else if (this.target == 1) {
                    wallpaperCropperActivity.wallpaperManager.setBitmap(this.bitmap);
                } else {
                    WallpaperUtils.realSetWallpaper(wallpaperCropperActivity, this.bitmap, imageSize, this.target);
                }
            }
            // The applied source is saved from the URI when there is one, and otherwise from the
            // picked item's path.
            if (wallpaperCropperActivity.wallpaperUri != null) {
                WallpaperSetActivity.saveAppliedUri(wallpaperCropperActivity, wallpaperCropperActivity.wallpaperUri);
            } else if (wallpaperCropperActivity.wallpaperItem != null) {
                WallpaperSetActivity.saveAppliedBitmap(this.bitmap, wallpaperCropperActivity.wallpaperItem.path);
            }
            // TRUE is returned only when every step above finished without throwing.
            valueOf = Boolean.TRUE;
        } catch (OutOfMemoryError e) {
            // Out-of-memory is caught apart from other failures so that a collection is requested
            // before reporting failure.
            System.gc();
            e.printStackTrace();
            valueOf = Boolean.FALSE;
        } catch (Exception e) {
            e.printStackTrace();
            valueOf = Boolean.FALSE;
        }
        return valueOf;
    }

    public final void onPostExecute(Boolean bool) {
        Boolean bool2 = bool;
        super.onPostExecute(bool2);
        // 4 is View.INVISIBLE.
        this.progressBar.setVisibility(4);
        // In for-result mode the activity closes whether or not the save succeeded.
        if (this.activity.isForResult) {
            this.activity.finish();
        } else if (bool2) {
            Toast.makeText(this.activity.getApplicationContext(), (int) R.string.set_wallpaper_success, Toast.LENGTH_LONG).show();
        } else {
            ((ProgressBar) this.activity.findViewById(R.id.progressBar1)).setVisibility(4);
            Toast.makeText(this.activity.getApplicationContext(), (int) R.string.error_set_wallpaper_fail, Toast.LENGTH_SHORT).show();
        }
    }

    public final void onPreExecute() {
        super.onPreExecute();
        this.progressBar = (ProgressBar) this.activity.findViewById(R.id.progressBar1);
        // 0 is View.VISIBLE.
        this.progressBar.setVisibility(0);
        // The event name depends on whether the image came from a URI.
        if (this.activity.wallpaperUri == null) {
            MobclickThemeReceiver.sendEvent(this.activity.getApplicationContext(), "theme_wallpaper_click_set_wallpaper");
        } else {
            MobclickThemeReceiver.sendEvent(this.activity.getApplicationContext(), "theme_mine_click_set_wallpaper");
        }
        try {
            // Failures here are only printed, and the task continues with whatever bitmap and
            // screen type were read before the error.
            this.bitmap = this.activity.cropView.getCroppedBitmap();
            this.screenType = this.activity.screenTypeGroup.getCheckedRadioButtonId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
