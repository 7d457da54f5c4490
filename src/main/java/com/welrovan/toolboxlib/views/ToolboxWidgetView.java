/*
 * Linear layout whose only constructor takes a style attribute and always sets vertical
 * orientation, so children stack top to bottom.
 */
package com.welrovan.toolboxlib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ToolboxWidgetView extends LinearLayout {
    public ToolboxWidgetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
    }
}
