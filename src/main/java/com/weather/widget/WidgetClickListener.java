/*
 * Click listener whose action is chosen by kind. Only kind 3 acts: it opens
 * ParallaxWallpaperActivity in a new task, because the view's context may not be an Activity.
 * Every other kind ignores the click.
 */
package com.weather.widget;

import android.content.Intent;
import android.view.View;

import com.parallax.compat.ParallaxWallpaperActivity;

public final class WidgetClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public WidgetClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            view.getContext().startActivity(new Intent(view.getContext(), ParallaxWallpaperActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
