/*
 * One click listener whose kind decides both what target is and what a click does. Kind 3 treats
 * target as a theme detail screen and either opens the preview screen or starts a download. Kind 4
 * mounts a fresh config fragment in a preview screen. Kind 7 resets a config fragment's shape and
 * stroke settings and refreshes its controls. Any other kind does nothing, and target is cast
 * without checks, so it must match its kind.
 */
package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;

import com.model.s10.launcher.R;
import com.welrovan.theme.store.ThemeDetailActivity;
import com.welrovan.theme.store.ThemePreviewActivity;

import theme.ui.ThemeConfigFragment;

public final class ThemeClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ThemeClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            ThemeDetailActivity activity = (ThemeDetailActivity) target;
            if (activity.hasLocalPreview()) {
                // The preview screen is named by class string and receives the detail screen's
                // dataBean under theme_data.
                activity.startActivity(new Intent().setClassName(activity, "com.welrovan.theme.store.ThemePreviewActivity")
                        .putExtra("theme_data", activity.dataBean));
            } else {
                activity.startDownload();
            }
        } else if (kind == 4) {
            ThemePreviewActivity activity = (ThemePreviewActivity) target;
            ThemeConfigFragment fragment = new ThemeConfigFragment();
            // The activity is handed the same fragment instance that the transaction then places
            // in config_container.
            activity.setPreviewFragment(fragment);
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.config_container, fragment).commit();
            activity.getBinding().fragmentContainer.setVisibility(View.VISIBLE);
        } else if (kind == 7) {
            ThemeConfigFragment fragment = (ThemeConfigFragment) target;
            util.ThemeConfig config = fragment.getConfig();
            // Config fields are reset first, then the shown controls are synced to those values,
            // and only then are shapes reloaded.
            config.scale = 1.0f;
            config.shapeIndex = 0;
            config.shapeName = "";
            config.shapeKey = shape.ShapeKey.NONE;
            config.strokeAutoFit = false;
            config.strokeColor = android.graphics.Color.TRANSPARENT;
            fragment.setSelectedShapeIndex(0);
            // The bar goes to 20 alongside the reset scale of 1.0, and the stroke group selects
            // the none option to match the transparent stroke color.
            fragment.getBinding().scaleSeekBar.setProgress(20);
            fragment.getBinding().strokeGroup.check(R.id.none);
            fragment.getBinding().shapePager.getAdapter().notifyDataSetChanged();
            fragment.updateControls("");
            fragment.loadShapes();
        }
    }
}
