package mediation;

import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public class MediationAdManager implements LevelPlayInterstitialListener, LevelPlayRewardedVideoListener {
    public static boolean initialized;
    private static MediationAdManager sInstance;

    public static synchronized MediationAdManager getInstance() {
        if (sInstance == null) sInstance = new MediationAdManager();
        return sInstance;
    }
}
