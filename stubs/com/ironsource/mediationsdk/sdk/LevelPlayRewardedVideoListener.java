// Stand-in for the ironSource mediation SDK listener type, which no Maven Central package serves.
package com.ironsource.mediationsdk.sdk;

/**
 * Only onAdRewarded is declared in this stub, with no arguments; the ironSource interface passes
 * the placement and ad info to it and also declares the other rewarded video events.
 */
public interface LevelPlayRewardedVideoListener {
    /** Called by the SDK when the user has earned the reward of the video shown. */
    void onAdRewarded();
}
