/*
 * start shows a reward video and, once the reward callback fires, passes the reward to a
 * RecommendTask and asks it to open the video selector; without a reward nothing opens. The
 * activity itself only inflates its layout.
 */
package com.liveeffectlib.video;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.model.s10.launcher.R;

import ads.AdConstants;
import app.recommend.RecommendTask;
import base.AdCallback;

public class CustomVideoSelectorActivity extends AppCompatActivity {

    public static void start(Activity activity) {
        // Created before the ad is shown so the reward callback can reach it.
        RecommendTask gate = new RecommendTask(new boolean[1], activity, 0);
        AdConstants.getInstance(activity).showRewardVideo(activity, new AdCallback() {
            @Override
            public void onAdReward() {
                gate.onAdReward();
                gate.openVideoSelector();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_video_selector_activity);
    }
}
