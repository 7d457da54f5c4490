/*
 * Screen for a recommended app. It reads the "name" extra into a RecommendInfo and finds the
 * picture view. It then sets the close button to a ClickActionListener with code 6 and starts a
 * RecommendTask, passing this activity as both arguments.
 */
package com.da.config.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.da.config.RecommendInfo;
import com.model.s10.launcher.R;

import app.clicks.ClickActionListener;
import app.recommend.RecommendTask;

public class AppRecommendActivity extends Activity {
    public RecommendInfo recommendInfo;
    public ImageView picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_recommend_activity);
        // getStringExtra returns null when the extra is absent, so name may be null.
        recommendInfo = new RecommendInfo(getIntent().getStringExtra("name"));
        picture = findViewById(R.id.recommend_picture);
        findViewById(R.id.recommend_close).setOnClickListener(new ClickActionListener(this, 6));
        // Runs last, so recommendInfo and picture are already set when the task receives the
        // activity.
        new RecommendTask(this, this).back(null);
    }
}
