/*
 * Starts the drawable's animation when the view is attached to a window, if the drawable can
 * animate.
 */
package com.model.s.launcher.folder;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {
    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only the drawable present at attach time is started; one set later is not started by
        // this view.
        if (getDrawable() instanceof Animatable) ((Animatable) getDrawable()).start();
    }
}
