/*
 * Frame layout that builds a widget resize frame for a given widget and CellLayout, and keeps only
 * the latest one.
 */
package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The launcher's root: the desktop with the views that float over it. */
public class DragLayer extends FrameLayout {
    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private AppWidgetResizeFrame mResizeFrame;

    public void addResizeFrame(android.view.View widget, CellLayout layout) {
        // Any earlier frame is removed from this layer before the next one is made and handed to
        // place.
        if (mResizeFrame != null) removeView(mResizeFrame);
        mResizeFrame = new AppWidgetResizeFrame(getContext(), widget, layout);
        mResizeFrame.place(this);
    }
}
