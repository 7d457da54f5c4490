package base;

public abstract class AdCallback {
    public abstract void onAdReward();
}
