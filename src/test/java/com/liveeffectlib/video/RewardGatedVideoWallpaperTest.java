/*
 * Checks that the video tile in the live-wallpaper store tab opens the video selector only after a
 * rewarded ad, and not from a click or a reward callback alone.
 */
package com.liveeffectlib.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.mediationsdk.IronSource;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.LiveWallpaperTabMakersTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mediation.MediationAdManager;

@RunWith(RobolectricTestRunner.class)
public class RewardGatedVideoWallpaperTest {
    @Test
    public void theVideoTileOpensTheSelectorOnlyFromTheAdsReward() {
        KKStoreTabHostActivity store = com.model.s.launcher.TestApps.openStoreTab("LIVE_WALLPAPER");
        RecyclerView list = LiveWallpaperTabMakersTest.liveTabList(store);

        // Position 1 holds the video tile, identified by view type 16.
        assertEquals(16, list.getAdapter().getItemViewType(1));
        list.getChildAt(1).performClick();
        MediationAdManager.getInstance().onAdRewarded();
        // With no rewarded video available, neither the click nor a reward callback starts
        // anything.
        assertNull(shadowOf(store).getNextStartedActivity());

        // This is a static flag, so the finally block resets it and later tests start without an
        // ad available.
        IronSource.rewardedVideoAvailable = true;
        try {
            list.getChildAt(1).performClick();
            // Even with an ad available, the click alone starts nothing; only the reward that
            // follows opens the selector.
            assertNull(shadowOf(store).getNextStartedActivity());
            MediationAdManager.getInstance().onAdRewarded();
        } finally {
            IronSource.rewardedVideoAvailable = false;
        }
        Intent started = shadowOf(store).getNextStartedActivity();
        assertEquals(CustomVideoSelectorActivity.class.getName(), started.getComponent().getClassName());
        // The selector is limited to one video.
        assertEquals(1, started.getIntExtra("max_select_count", 0));
    }
}
