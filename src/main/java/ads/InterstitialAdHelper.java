/*
 * Process-wide singleton whose creation sets the initialized flag. load asks IronSource for an
 * interstitial only when none is ready, so repeated calls do not request again.
 */
package ads;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;

public class InterstitialAdHelper {
    public static InterstitialAdHelper instance;
    public static boolean initialized;
    public InterstitialAdHelper(Context context) {
    }

    /**
     * Synchronized, so concurrent first calls create a single instance and set the flag once.
     */
    public static synchronized InterstitialAdHelper getInstance(Context context) {
        if (instance == null) {
            instance = new InterstitialAdHelper(context);
            initialized = true;
        }
        return instance;
    }

    public void load(Context context) {
        if (!IronSource.isInterstitialReady()) IronSource.loadInterstitial();
    }
}
