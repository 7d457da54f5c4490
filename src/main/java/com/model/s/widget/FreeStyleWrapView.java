/*
 * Hosts a free-style widget. bind loads the stored state for widgetId, builds a ShapeAppAdapter
 * from it and fills an inner FrameLayout with the adapter's item views. onLayout then moves each
 * item to the point the adapter stores for it. The holder gets a back reference to this view and
 * becomes the adapter's selection callback.
 */
package com.model.s.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import freestyle.widgets.ShapeAppAdapter;
import freestyle.widgets.ShapePoint;
import widget.FreeStyleStateHolder;

public class FreeStyleWrapView extends FrameLayout {
    /**
     * Inner container for the item views; bind and onLayout cast it to ViewGroup.
     */
    public View widget;
    private final int widgetId;
    private final int mode;
    public ShapeAppAdapter adapter;

    public FreeStyleWrapView(Context context, int widgetId, int mode) {
        super(context);
        this.widgetId = widgetId;
        this.mode = mode;
        widget = new FrameLayout(context);
        addView(widget, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bind();
    }

    /**
     * Safe to call again: it reloads the holder, replaces the adapter and clears the old items
     * first, so items never duplicate; null items are skipped.
     */
    public void bind() {
        FreeStyleStateHolder holder = FreeStyleStateHolder.load(getContext(), widgetId);
        holder.view = this;
        adapter = new ShapeAppAdapter(getContext(), holder.bean);
        adapter.setAppList(holder.apps);
        adapter.selectionCallback = holder;
        // Mode 1 puts the adapter in show mode before any item is read.
        if (mode == 1) {
            adapter.enterShowMode();
        }
        ViewGroup box = (ViewGroup) widget;
        box.removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View item = adapter.getItem(i);
            if (item != null) {
                box.addView(item);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ViewGroup box = (ViewGroup) widget;
        for (int i = 0; i < box.getChildCount(); i++) {
            View item = box.getChildAt(i);
            ShapePoint p = adapter.getItemPoint(item.getId());
            // Point coordinates act as fractions of the box: point (0.5, 0.25) in a 400x400 box
            // centres a 100x100 item at translation (150, 50).
            item.setTranslationX(p.x * box.getWidth() - item.getWidth() / 2f);
            item.setTranslationY(p.y * box.getHeight() - item.getHeight() / 2f);
        }
    }

    public void performAction() {
        if (widget != null) widget.performClick();
    }
}
