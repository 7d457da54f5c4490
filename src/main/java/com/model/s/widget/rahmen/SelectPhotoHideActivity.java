/*
 * Shows no layout of its own. onCreate opens the system image picker for the widget id it was
 * started with. onActivityResult passes the picked image URI and the same widget id on to
 * CropPhotoActivity. The activity finishes after every result, whether an image was picked or not.
 */
package com.model.s.widget.rahmen;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

public class SelectPhotoHideActivity extends Activity {
    public final int requestCode = 1;
    public int widgetId;

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Other request codes, or any result code other than RESULT_OK (-1), go to the superclass
        // and then still reach finish.
        if (i != this.requestCode || i2 != -1) {
            super.onActivityResult(i, i2, intent);
        } else if (intent == null || intent.getData() == null) {
            finish();
            return;
        } else {
            Intent intent2 = new Intent();
            intent2.setComponent(new ComponentName(this, CropPhotoActivity.class));
            intent2.setData(intent.getData());
            intent2.putExtra("widget_id", this.widgetId);
            startActivity(intent2);
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.widgetId = getIntent().getIntExtra("widget_id", 0);
        Intent intent;
        // API 19 and above use OPEN_DOCUMENT limited to openable items; older versions fall back
        // to GET_CONTENT.
        if (Build.VERSION.SDK_INT >= 19) {
            intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
        } else {
            intent = new Intent("android.intent.action.GET_CONTENT");
        }
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        startActivityForResult(intent, this.requestCode);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
