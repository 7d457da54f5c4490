/*
 * Shows a rewarded video through IronSource when one is available; otherwise it does nothing.
 */
package ads;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;

public class AdCallback {
    public static void show(Context context) {
        if (IronSource.isRewardedVideoAvailable()) IronSource.showRewardedVideo();
    }
}
