package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The launcher's root: the desktop with the views that float over it. */
public class DragLayer extends FrameLayout {
    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
