/*
 * Contract for showing an ad at a placement over an activity, with the result reported through a
 * callback.
 */
package app.theme.wallpaper;

import android.app.Activity;

import ads.AdPlacement;
import rewardad.AdCallback;

public interface ApplicationHolder {
    void showAd(AdPlacement placement, Activity activity, AdCallback callback);
}
