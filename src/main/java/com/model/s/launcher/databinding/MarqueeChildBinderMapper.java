/*
 * Binds only the custom_widget_marquee_text_view_child layout, through
 * CustomWidgetMarqueeTextViewChildBindingImpl. Other layout ids give null, and other tags give
 * layout id 0.
 */
package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

public class MarqueeChildBinderMapper extends DataBinderMapper {
    private static final String TAG = "layout/custom_widget_marquee_text_view_child_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.custom_widget_marquee_text_view_child) return null;
        // A view from that layout whose root tag is missing or different throws
        // IllegalArgumentException and is not bound.
        if (!TAG.equals(view.getTag())) throw new IllegalArgumentException("The tag for custom_widget_marquee_text_view_child is invalid. Received: " + view.getTag());
        return new CustomWidgetMarqueeTextViewChildBindingImpl(view, component);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for multi-root binding requests, whatever layout id is given.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return TAG.equals(tag) ? R.layout.custom_widget_marquee_text_view_child : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No BR id is named by this mapper, so every id gives null.
        return null;
    }
}
