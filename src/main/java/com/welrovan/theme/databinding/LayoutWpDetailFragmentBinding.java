/*
 * Finds a list, a like button, a like-count text and a title inside a root view once, at
 * construction, and keeps them in final fields. It declares no variables or observable fields, so
 * setVariable rejects every id and the binding steps do nothing.
 */
package com.welrovan.theme.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public class LayoutWpDetailFragmentBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final ImageView likeButton;
    public final TextView likesText;
    public final TextView titleText;

    public LayoutWpDetailFragmentBinding(View root, DataBindingComponent component) {
        // Zero observable fields, which is consistent with onFieldChange never reporting a change.
        super(component, root, 0);
        // A missing id leaves its final field null for the binding's whole life.
        list = root.findViewById(R.id.wp_detail_list);
        likeButton = root.findViewById(R.id.wp_detail_like);
        likesText = root.findViewById(R.id.wp_detail_like_num);
        titleText = root.findViewById(R.id.wp_detail_title);
        root.setTag(null);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever queued, so callers never need to wait for bindings to run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False tells the caller this binding does not know the variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
