package com.model.s.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.model.s.widget.FreeStyleWrapView;

public class ComposeWidgetView extends FrameLayout {
    public FreeStyleWrapView freeStyleWidgetView;

    public ComposeWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static final java.util.ArrayList<Integer> XDROID_WIDGET_2x2_LIST = new java.util.ArrayList<>();
    public int widgetType;
}
