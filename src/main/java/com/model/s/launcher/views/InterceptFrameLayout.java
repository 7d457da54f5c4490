/*
 * Lays out children like a frame layout but keeps every touch for itself.
 */
package com.model.s.launcher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** Shows its children as a preview: touches stop here and never reach them. */
public class InterceptFrameLayout extends FrameLayout {

    public InterceptFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true at the first down means children never see the gesture; the layout's own
        // touch handling receives it instead.
        return true;
    }
}
