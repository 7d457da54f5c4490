package com.liveeffectlib.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.LiveWallpaperTabMakersTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.recommend.RecommendTask;

@RunWith(RobolectricTestRunner.class)
public class RewardGatedVideoWallpaperTest {
    @Test
    public void theVideoTileStaysShutWhenTheAdGivesNoReward() {
        KKStoreTabHostActivity store = LiveWallpaperTabMakersTest.openLiveTab();
        RecyclerView list = LiveWallpaperTabMakersTest.liveTabList(store);

        assertEquals(16, list.getAdapter().getItemViewType(1));
        list.getChildAt(1).performClick();
        assertNull(shadowOf(store).getNextStartedActivity());
    }

    @Test
    public void aRewardedAdOpensTheSelectorForOneVideo() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecommendTask gate = new RecommendTask(new boolean[1], activity, 0);
        gate.onAdReward();
        gate.openVideoSelector();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomVideoSelectorActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("max_select_count", 0));
    }
}
