/*
 * Callback pair for a rewarded-video flow: open the video selector, and grant the reward.
 */
package ads;

public interface RewardCallback {
    void openVideoSelector();

    void onAdReward();
}
