// Stand-in for the ironSource mediation SDK, which no Maven Central package serves: loads and shows no ads and never rewards.
package com.ironsource.mediationsdk;

import android.content.Context;

import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public class IronSource {
    public enum AD_UNIT { INTERSTITIAL }

    /**
     * The listener is never called in this stub, while the ironSource SDK calls
     * onInitializationComplete once initialization ends.
     */
    public static void init(Context context, String appKey, InitializationListener listener, AD_UNIT... adUnits) {
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
    }

    public static void loadInterstitial() {
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    /** No rewarded video is ever loaded here; only a test's own call sets this. */
    public static boolean rewardedVideoAvailable;

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo() {
    }
}
