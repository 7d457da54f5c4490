/*
 * Maps the color_icon_edit_bottom_layout layout to its binding class, and getLayoutId maps the
 * matching root tag back to that layout. Any other layout id or tag gives null or 0.
 */
package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

public class ColorIconEditBinderMapper extends DataBinderMapper {
    private static final String TAG = "layout/color_icon_edit_bottom_layout_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.color_icon_edit_bottom_layout) return null;
        // The root must carry exactly the tag that getLayoutId recognises; any other tag,
        // including null, throws instead of binding.
        if (!TAG.equals(view.getTag())) throw new IllegalArgumentException("The tag for color_icon_edit_bottom_layout is invalid. Received: " + view.getTag());
        return new ColorIconEditBottomLayoutBindingImpl(view, component);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts bound from several root views are not handled here, so this always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return TAG.equals(tag) ? R.layout.color_icon_edit_bottom_layout : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This mapper names no BR ids, so every id gives null.
        return null;
    }
}
