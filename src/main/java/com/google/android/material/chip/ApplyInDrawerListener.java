/*
 * Checked-change listener that copies each toggle of the button straight into the activity's
 * isApplyInDrawer flag, so the flag always mirrors the button's latest state.
 */
package com.google.android.material.chip;

import android.widget.CompoundButton;

import com.welrovan.editlib.EditInfoActivity;

public final class ApplyInDrawerListener implements CompoundButton.OnCheckedChangeListener {
    public final EditInfoActivity activity;
    public final int kind;

    public ApplyInDrawerListener(EditInfoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.isApplyInDrawer = isChecked;
    }
}
