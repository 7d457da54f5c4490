/*
 * Pairs a child's layout resource with its title string resource, both fixed at construction.
 */
package com.model.s.launcher.widget;

public final class ComposeWidgetBean {
    public final int layoutId;
    public final int titleRes;

    public ComposeWidgetBean(int layoutId, int titleRes) {
        this.layoutId = layoutId;
        this.titleRes = titleRes;
    }
}
