/*
 * On tap, asks the application, which must implement ApplicationHolder, to show the ad for
 * placement in the theme download activity. It passes a mode-0 ClickAdCallback, which closes
 * loadingDialog when the ad appears and sets activity.rewarded on reward.
 */
package app.theme.wallpaper;

import android.app.Application;
import android.view.View;

import com.welrovan.theme.store.ThemeDownloadActivity;

import ads.AdPlacement;

public final class ThemeDownloadClickListener implements View.OnClickListener
{
    public final ThemeDownloadActivity activity;
    public final Application application;
    public final AdPlacement placement;
    public final LoadingDialog loadingDialog;

    public ThemeDownloadClickListener(final ThemeDownloadActivity activity,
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
        ((ApplicationHolder) application).showAd(placement, activity, new ClickAdCallback(0, this));
    }
}
