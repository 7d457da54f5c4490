package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;

import com.welrovan.theme.store.ThemeDetailActivity;

public final class e implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public e(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            ThemeDetailActivity activity = (ThemeDetailActivity) target;
            if (activity.hasLocalPreview()) {
                activity.startActivity(new Intent().setClassName(activity, "com.welrovan.theme.store.ThemePreviewActivity")
                        .putExtra("theme_data", activity.dataBean));
            } else {
                activity.startDownload();
            }
        }
    }
}
