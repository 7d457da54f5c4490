package com.model.s.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SidebarLayoutCustom extends FrameLayout {
    public SidebarLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
