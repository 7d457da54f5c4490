/*
 * Back-press handler that closes the sheet's flip widget container and then stops intercepting
 * back presses.
 */
package com.model.widget.flip;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

public final class BackPressedHandler extends OnBackPressedCallback {
    public final FlipWidgetConfigBottomSheet sheet;

    public BackPressedHandler(FlipWidgetConfigBottomSheet sheet) {
        // Passing true makes the callback enabled as soon as it is created.
        super(true);
        this.sheet = sheet;
    }

    @Override
    public final void handleOnBackPressed() {
        FlipWidgetConfigBottomSheet.getBinding(sheet).flipWidgetContainer.setVisibility(View.GONE);
        // Removing itself lets the next back press reach the other handlers.
        remove();
    }
}
