/*
 * On tap, shows the ad for placement through the application cast to ApplicationHolder, with a
 * ThemeDownloadAdCallback. Unlike ThemeDownloadClickListener, a granted reward calls
 * activity.onAdRewarded() instead of only setting a flag. The callback reads activity and
 * loadingDialog from this listener.
 */
package app.theme.wallpaper;

import android.app.Application;
import android.view.View;

import com.welrovan.theme.store.ThemeDownloadActivity;

import ads.AdPlacement;

public final class ThemeDownloadRewardClickListener implements View.OnClickListener
{
    public final ThemeDownloadActivity activity;
    public final Application application;
    public final AdPlacement placement;
    public final LoadingDialog loadingDialog;

    public ThemeDownloadRewardClickListener(final ThemeDownloadActivity activity,
      final Application application, final AdPlacement placement, final LoadingDialog loadingDialog)
    {
        this.activity = activity;
        this.application = application;
        this.placement = placement;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onClick(View v)
    {
        ((ApplicationHolder) application).showAd(placement, activity, new ThemeDownloadAdCallback(this));
    }
}
