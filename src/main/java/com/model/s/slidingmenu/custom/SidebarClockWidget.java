/*
 * Shows the current time in the device's 12- or 24-hour format; the text changes only when update
 * is called.
 */
package com.model.s.slidingmenu.custom;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.TextView;

public class SidebarClockWidget extends TextView {
    public SidebarClockWidget(Context context) {
        super(context);
        update();
    }

    public void update() {
        setText(DateFormat.getTimeFormat(getContext()).format(System.currentTimeMillis()));
    }
}
