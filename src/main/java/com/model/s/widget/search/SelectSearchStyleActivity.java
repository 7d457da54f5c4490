/*
 * Lets the user pick a search bar style for the widget named in the intent. Both style buttons
 * share a ClickActionListener built with this activity and code 14.
 */
package com.model.s.widget.search;

import android.app.Activity;
import android.os.Bundle;

import com.model.s10.launcher.R;

import app.clicks.ClickActionListener;

public class SelectSearchStyleActivity extends Activity {
    public int appWidgetId;
    public boolean isDropWidget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to id 0 and false.
        appWidgetId = getIntent().getIntExtra("appWidgetId", 0);
        isDropWidget = getIntent().getBooleanExtra("is_drop_widget", false);
        setContentView(R.layout.select_search_style);
        findViewById(R.id.enhanced_search_style).setOnClickListener(new ClickActionListener(this, 14));
        findViewById(R.id.google_search_style).setOnClickListener(new ClickActionListener(this, 14));
    }
}
