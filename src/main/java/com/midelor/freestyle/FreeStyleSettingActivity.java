/*
 * Hosts a FreeStyleWrapView for the widget id that start passes in, using -1 when the extra is
 * missing. When request 4001 returns RESULT_OK with data, the "extra_selected_apps" list goes to
 * the shared FreeStyleStateHolder.pendingInstance. That holder must be set before the result
 * arrives.
 */
package com.midelor.freestyle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.model.s.widget.FreeStyleWrapView;

import widget.FreeStyleStateHolder;

public class FreeStyleSettingActivity extends AppCompatActivity {
    public static void start(Context context, int widgetId) {
        context.startActivity(new Intent(context, FreeStyleSettingActivity.class).putExtra("widget_id", widgetId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FreeStyleWrapView(this, getIntent().getIntExtra("widget_id", -1), 0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4001 && resultCode == RESULT_OK && data != null && FreeStyleStateHolder.pendingInstance != null) {
            FreeStyleStateHolder.pendingInstance.onAppsChosen(data.getParcelableArrayListExtra("extra_selected_apps"));
            // Cleared after delivery, so a later result cannot reach the same instance again.
            FreeStyleStateHolder.pendingInstance = null;
        }
    }
}
