/*
 * Drives the flip widget's page feedback while its list scrolls. During a drag or settle, the
 * indicator row is shown at full alpha. When scrolling goes idle, the row fades out over 200 ms
 * after a 100 ms delay. On each scroll step, every visible child is scaled between 0.9 and 1, and
 * the indicator at the snapped page's position goes to full alpha while the rest drop to half.
 */
package com.model.widget.flip;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FlipScrollListener extends RecyclerView.OnScrollListener {
    public final FlipWidgetView widgetView;

    public FlipScrollListener(FlipWidgetView widgetView) {
        this.widgetView = widgetView;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        FlipWidgetView flipWidgetView = this.widgetView;
        // State 0 is SCROLL_STATE_IDLE; any other state restores alpha and visibility (0 is
        // VISIBLE), cutting the fade short.
        if (i == 0) {
            flipWidgetView.indicatorLayout.animate().alpha(0.0f).setDuration(200L).setStartDelay(100L).start();
        } else {
            flipWidgetView.indicatorLayout.setAlpha(1.0f);
            flipWidgetView.indicatorLayout.setVisibility(0);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        int childCount = recyclerView.getChildCount();
        for (int i3 = 0; i3 < childCount; i3++) {
            View childAt = recyclerView.getChildAt(i3);
            int bottom = childAt.getBottom();
            float abs = (float) bottom;
            // Example: bottom 300 and height 400 give 0.75, which the branch below moves halfway
            // toward 1, giving 0.875. A child whose bottom equals its height gives 1 and keeps
            // full scale.
            float min = Math.min(abs, (float) childAt.getHeight()) / Math.max(abs, (float) childAt.getHeight());
            if (min > 0.5f && min < 1.5f) {
                if (min < 1.0f) {
                    min = (Math.abs(1.0f - min) / 2.0f) + min;
                } else {
                    min -= Math.abs(1.0f - min) / 2.0f;
                }
            }
            // The clamp keeps the scale between 0.9 and 1, so the 0.875 above becomes 0.9.
            float max = Math.max(0.9f, Math.min(min, 1.0f));
            childAt.setScaleX(max);
            childAt.setScaleY(max);
        }
        FlipWidgetView flipWidgetView = this.widgetView;
        View findSnapView = flipWidgetView.snapHelper.findSnapView(recyclerView.getLayoutManager());
        // findSnapView can return null when nothing is laid out; the indicator alphas are then
        // left unchanged. Indicator child indexes are matched to adapter positions.
        if (findSnapView != null) {
            int position = recyclerView.getLayoutManager().getPosition(findSnapView);
            for (int i4 = 0; i4 < flipWidgetView.indicatorLayout.getChildCount(); i4++) {
                flipWidgetView.indicatorLayout.getChildAt(i4).setAlpha(i4 != position ? 0.5f : 1.0f);
            }
        }
    }
}
