/*
 * Abstract base whose subclasses handle the ad-shown and reward events.
 */
package rewardad;

public abstract class AdCallback {
    public abstract void onAdShow();

    public abstract void onAdReward();
}
