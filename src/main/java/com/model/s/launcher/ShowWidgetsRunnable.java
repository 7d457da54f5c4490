/*
 * Posted by WidgetButtonClickListener to run after the scale delay. For kind 4 it opens the widget
 * picker through the listener's outer launcher; any other kind does nothing.
 */
package com.model.s.launcher;

/** A job run after an overview button's press animation, picked by kind; kind 4 lists the widgets. */
public class ShowWidgetsRunnable implements Runnable {
    private final WidgetButtonClickListener owner;
    private final int kind;

    public ShowWidgetsRunnable(WidgetButtonClickListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) owner.getOuter().showWidgetPicker();
    }
}
