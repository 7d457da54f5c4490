package mediation;

import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

/**
 * Shared receiver for interstitial and rewarded-video ad events. A lazily created singleton holds
 * the reward callback of the video being shown and passes the reward on to it.
 */
public class MediationAdManager implements LevelPlayInterstitialListener, LevelPlayRewardedVideoListener {
    public static boolean initialized;
    /** The reward callback of the rewarded video being shown; the SDK's reward hands it on once. */
    public base.AdCallback rewardCallback;
    private static MediationAdManager sInstance;

    /**
     * Synchronized so that two threads calling at the same time cannot create two instances.
     */
    public static synchronized MediationAdManager getInstance() {
        if (sInstance == null) sInstance = new MediationAdManager();
        return sInstance;
    }

    @Override
    public void onAdRewarded() {
        base.AdCallback callback = rewardCallback;
        // The field is cleared before the call, so a second reward event or a callback that starts
        // a new ad cannot deliver the reward twice.
        rewardCallback = null;
        if (callback != null) callback.onAdReward();
    }
}
