/*
 * Lazily created singleton in front of IronSource ads. Rewarded videos are shown only when one is
 * available, with the callback parked on the mediation manager for the reward. Interstitial
 * placements are passed to the application class to show.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.IronSource;

import base.AdCallback;

public class AdConstants {
    public static String config;

    private static AdConstants sInstance;

    public static synchronized AdConstants getInstance(Context context) {
        if (sInstance == null) sInstance = new AdConstants();
        return sInstance;
    }

    /**
     * Returns false without touching the callback when no video is ready; the callback is stored
     * before the video shows, so it is in place when the reward arrives.
     */
    public boolean showRewardVideo(Activity activity, AdCallback callback) {
        if (!IronSource.isRewardedVideoAvailable()) return false;
        mediation.MediationAdManager.getInstance().rewardCallback = callback;
        IronSource.showRewardedVideo();
        return true;
    }

    public AdPlacement getPlacement(Activity activity) {
        // A null result means no interstitial is ready.
        return IronSource.isInterstitialReady() ? new AdPlacement() : null;
    }

    public void show(AdPlacement placement, Activity activity, android.view.ViewGroup container) {
        ((app.theme.wallpaper.ApplicationHolder) activity.getApplication()).showAd(placement, activity, null);
    }
}
