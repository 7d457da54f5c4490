/*
 * Callback pair for an ad finishing and a reward being granted.
 */
package reward;

public interface TaskCallback {

    void onAdFinished();

    void onAdReward();
}
