package com.liveeffectlib.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.KKStoreTabHostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.recommend.RecommendTask;
import theme.ui.LiveWallpaperFragment;

@RunWith(RobolectricTestRunner.class)
public class RewardGatedVideoWallpaperTest {
    @Test
    public void theVideoTileStaysShutWhenTheAdGivesNoReward() {
        Application app = RuntimeEnvironment.getApplication();
        KKStoreTabHostActivity.startTab(app, "LIVE_WALLPAPER", 0, false);
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = null;
        for (Fragment f : store.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveWallpaperFragment) list = (RecyclerView) ((ViewGroup) f.getView()).getChildAt(0);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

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
