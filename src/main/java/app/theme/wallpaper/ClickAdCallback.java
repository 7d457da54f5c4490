/*
 * Ad callback shared by the two ad-gated click listeners. mode picks which class the stored
 * View.OnClickListener is cast to: mode 0 means ThemeDownloadClickListener, and any other value
 * means WallpaperSetClickListener. When the ad appears, it closes that listener's loading dialog.
 * When the reward is granted, it marks the listener's activity as rewarded.
 */
package app.theme.wallpaper;

import android.view.View;

import billingtasks.BillingSetupTask;
import rewardad.AdCallback;

public final class ClickAdCallback extends AdCallback
{
    /**
     * Must match the listener's real class, or the casts below throw ClassCastException.
     * ThemeDownloadClickListener passes 0 and WallpaperSetClickListener passes 1.
     */
    public final int mode;
    public final View.OnClickListener listener;

    public ClickAdCallback(final int mode, final View.OnClickListener listener)
    {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public void onAdShow()
    {
        switch (mode) {
            default:
                final WallpaperSetClickListener wallpaperSetClickListener = (WallpaperSetClickListener) listener;
                // The isShowing check means dismiss runs only on a dialog that is still open.
                if (wallpaperSetClickListener.loadingDialog.isShowing()) {
                    wallpaperSetClickListener.loadingDialog.dismiss();
                }
                break;
            case 0:
                final ThemeDownloadClickListener themeDownloadClickListener = (ThemeDownloadClickListener) listener;
                if (themeDownloadClickListener.loadingDialog.isShowing()) {
                    themeDownloadClickListener.loadingDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onAdReward()
    {
        switch (mode) {
            default:
                final WallpaperSetClickListener wallpaperSetClickListener = (WallpaperSetClickListener) listener;
                wallpaperSetClickListener.activity.rewarded = true;
                // Only the wallpaper path goes further: it queues a BillingSetupTask, built from
                // this callback and 18, on the activity's UI thread.
                wallpaperSetClickListener.activity.runOnUiThread(new BillingSetupTask(this, 18));
                break;
            case 0:
                final ThemeDownloadClickListener themeDownloadClickListener = (ThemeDownloadClickListener) listener;
                themeDownloadClickListener.activity.rewarded = true;
                break;
        }
    }
}
