/*
 * On tap, shows the ad for placement through the application cast to ApplicationHolder, with a
 * ClickAdCallback in mode 1. When the ad appears, that callback closes loadingDialog. On reward,
 * it sets activity.rewarded and queues a BillingSetupTask on the activity's UI thread.
 */
package app.theme.wallpaper;

import android.app.Application;
import android.view.View;

import com.welrovan.theme.store.WallpaperSetActivity;

import ads.AdPlacement;

public final class WallpaperSetClickListener implements View.OnClickListener
{
    public final WallpaperSetActivity activity;
    public final Application application;
    public final AdPlacement placement;
    public final WallpaperSetParams setParams;
    public final LoadingDialog loadingDialog;

    public WallpaperSetClickListener(final WallpaperSetActivity activity,
      final Application application, final AdPlacement placement, final WallpaperSetParams setParams,
      final LoadingDialog loadingDialog)
    {
        this.activity = activity;
        this.application = application;
        this.placement = placement;
        this.setParams = setParams;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onClick(View v)
    {
        ((ApplicationHolder) application).showAd(placement, activity, new ClickAdCallback(1, this));
    }
}
