/*
 * Listener for two ad events: the ad closing and a reward being granted.
 */
package reward;

public interface AdRewardListener {
    void onAdClosed();

    void onAdReward();
}
