/*
 * Gives typed access to the theme preview configuration screen: at construction it looks up
 * eighteen views under the root by id and keeps them in final fields. These cover the shape list
 * and pager with page indicators, the scale, roundness and opacity seek bars, cover and stroke
 * radio groups, fill, border and shadow switches, a colour picker, and reset, save and confirm
 * buttons. It declares no variables or observable fields, so its binding methods do nothing.
 */
package com.welrovan.theme.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.model.s10.launcher.R;

public class ThemePreviewConfigLayoutBinding extends ViewDataBinding {
    public final LinearLayout contentContainer;
    public final RecyclerView shapeList;
    public final ViewPager2 shapePager;
    public final LinearLayout pageIndicators;
    public final SeekBar scaleSeekBar;
    public final RadioGroup coverGroup;
    public final RadioButton radioAllApps;
    public final RadioButton radioCover;
    public final RadioGroup strokeGroup;
    /**
     * Typed as CompoundButton, so the layout may use any checkable button here; the same holds for
     * the border and shadow switches.
     */
    public final CompoundButton fillSwitch;
    public final SeekBar roundnessSeekBar;
    /**
     * Kept as a plain View, so callers only set listeners or cast it themselves.
     */
    public final View colorPicker;
    public final SeekBar opacitySeekBar;
    public final CompoundButton borderSwitch;
    public final CompoundButton shadowSwitch;
    public final View resetButton;
    public final View shapeSaveButton;
    public final View confirmButton;

    /**
     * Created by ThemePreviewConfigBinderMapper after it has checked the root's tag; the root must
     * contain every id, since a missing one leaves its final field null for good.
     */
    public ThemePreviewConfigLayoutBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        contentContainer = root.findViewById(R.id.content_container);
        shapeList = root.findViewById(R.id.shape_list);
        shapePager = root.findViewById(R.id.shape_pager);
        pageIndicators = root.findViewById(R.id.page_indicators);
        scaleSeekBar = root.findViewById(R.id.scale_seek_bar);
        coverGroup = root.findViewById(R.id.cover_group);
        radioAllApps = root.findViewById(R.id.all_apps_radio);
        // The cover radio button is found by the cover_by_theme id.
        radioCover = root.findViewById(R.id.cover_by_theme);
        strokeGroup = root.findViewById(R.id.stroke_group);
        fillSwitch = root.findViewById(R.id.fill_switch);
        roundnessSeekBar = root.findViewById(R.id.roundness_seek_bar);
        colorPicker = root.findViewById(R.id.color_picker);
        opacitySeekBar = root.findViewById(R.id.opacity_seek_bar);
        borderSwitch = root.findViewById(R.id.border_switch);
        shadowSwitch = root.findViewById(R.id.shadow_switch);
        resetButton = root.findViewById(R.id.reset_button);
        shapeSaveButton = root.findViewById(R.id.shape_save_button);
        confirmButton = root.findViewById(R.id.confirm_button);
        // The layout tag that the mapper matched on is cleared once all the views are found.
        root.setTag(null);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever queued, so there are never pending bindings to run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables are declared, so every id is rejected.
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
