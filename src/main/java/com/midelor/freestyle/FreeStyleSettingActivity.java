package com.midelor.freestyle;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class FreeStyleSettingActivity extends AppCompatActivity {
    public static void start(Context context, int widgetId) {
        context.startActivity(new Intent(context, FreeStyleSettingActivity.class).putExtra("widget_id", widgetId));
    }
}
