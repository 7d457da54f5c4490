/*
 * Ad callback for ThemeDownloadRewardClickListener. It closes the listener's loading dialog once
 * the ad appears and calls onAdRewarded on its activity when the reward is granted.
 */
package app.theme.wallpaper;

import rewardad.AdCallback;

public final class ThemeDownloadAdCallback extends AdCallback
{
    public final ThemeDownloadRewardClickListener clickListener;

    public ThemeDownloadAdCallback(final ThemeDownloadRewardClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public void onAdShow()
    {
        if (clickListener.loadingDialog.isShowing())
        {
            clickListener.loadingDialog.dismiss();
        }
    }

    @Override
    public void onAdReward()
    {
        clickListener.activity.onAdRewarded();
    }
}
