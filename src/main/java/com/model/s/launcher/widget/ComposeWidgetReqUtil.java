/*
 * Supplies the catalogue of child types a composed widget can hold: text, marquee text, clock,
 * image, shaped image and calendar. Each type is given as a layout and a title.
 */
package com.model.s.launcher.widget;

import com.model.s10.launcher.R;

import java.util.ArrayList;

public final class ComposeWidgetReqUtil {
    public static ArrayList getXDroidMDInternal2x2Beans() {
        // Both size variants return the same catalogue.
        return getComposeInternalBeans();
    }

    public static ArrayList getXDroidMDInternal4x2Beans() {
        return getComposeInternalBeans();
    }

    public static ArrayList getComposeInternalBeans() {
        // Builds a new list on each call, so callers may change it. ComposeWidgetView matches
        // saved children by layout entry name, so each layout here must be distinct.
        ArrayList<ComposeWidgetBean> beans = new ArrayList<>();
        beans.add(new ComposeWidgetBean(R.layout.custom_widget_text_view_child, R.string.compose_child_text));
        beans.add(new ComposeWidgetBean(R.layout.custom_widget_marquee_text_view_child, R.string.compose_child_marquee_text));
        beans.add(new ComposeWidgetBean(R.layout.custom_widget_text_clock_child, R.string.compose_child_text_clock));
        beans.add(new ComposeWidgetBean(R.layout.custom_widget_image_view_child, R.string.compose_child_image));
        beans.add(new ComposeWidgetBean(R.layout.custom_widget_shape_image_view_child, R.string.compose_child_shape_image));
        beans.add(new ComposeWidgetBean(R.layout.custom_calendar_layout, R.string.compose_child_calendar));
        return beans;
    }
}
