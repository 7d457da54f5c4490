package com.model.s.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class FreeStyleWrapView extends FrameLayout {
    public View widget;

    public FreeStyleWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void performAction() {
        if (widget != null) widget.performClick();
    }
}
