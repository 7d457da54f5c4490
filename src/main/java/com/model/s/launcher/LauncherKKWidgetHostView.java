/*
 * A FrameLayout that only passes its constructor arguments to the framework; its widget-size and
 * update methods take their arguments and do nothing, so calling them leaves the view unchanged.
 */
package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LauncherKKWidgetHostView extends FrameLayout {

    public LauncherKKWidgetHostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LauncherKKWidgetHostView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void updateAppWidgetSize(Object newOptions, int minWidth, int minHeight, int maxWidth, int maxHeight) {
    }

    public void removeSecondUpdate() {
    }
}
