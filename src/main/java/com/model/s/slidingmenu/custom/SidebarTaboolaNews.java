/*
 * An empty FrameLayout with no children; its update method has an empty body, so refreshing it
 * changes nothing.
 */
package com.model.s.slidingmenu.custom;

import android.content.Context;
import android.widget.FrameLayout;

// Stands in for the Taboola news feed SDK (not served): the feed shows nothing.
public class SidebarTaboolaNews extends FrameLayout {
    public SidebarTaboolaNews(Context context) {
        super(context);
    }

    public void update() {
    }
}
