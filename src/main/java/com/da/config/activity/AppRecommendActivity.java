package com.da.config.activity;

import android.app.Activity;

public class AppRecommendActivity extends Activity {
}
