/*
 * Drives the visual feedback of a vertically paging sidebar list while it scrolls. On each scroll
 * step it shrinks every visible child by how much of it is cut off at the top. It also dims all
 * page dots except the one for the page the snap helper would settle on. Scroll-state changes show
 * the dot column at full opacity while moving and fade it out once scrolling stops.
 */
package app.sidebar2;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.Utilities;

public final class FlipScrollListener extends RecyclerView.OnScrollListener {
    public final FlipWidget flipWidget;
    public final PagerSnapHelper snapHelper;

    public FlipScrollListener(FlipWidget layout, PagerSnapHelper pagerSnapHelper) {
        this.flipWidget = layout;
        this.snapHelper = pagerSnapHelper;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        FlipWidget flipWidget = this.flipWidget;
        // State 0 is RecyclerView.SCROLL_STATE_IDLE: after a 100 ms pause the dots fade to
        // transparent over 200 ms.
        if(newState == 0) {
            flipWidget.indicatorLayout.animate().alpha(0.0f).setDuration(200).setStartDelay(100).start();
            return;
        }

        // Any non-idle state restores full opacity at once and sets visibility 0, which is
        // View.VISIBLE, so the dots reappear as soon as a drag or fling starts.
        flipWidget.indicatorLayout.setAlpha(1.0f);
        flipWidget.indicatorLayout.setVisibility(0);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        float scale;
        super.onScrolled(recyclerView, dx, dy);
        int childCount = recyclerView.getChildCount();
        int index = 0;
        for(int i = 0; i < childCount; ++i) {
            View childAt = recyclerView.getChildAt(i);
            int bottom = childAt.getBottom();
            // A bottom smaller than the child's height means its top is scrolled off. For example,
            // bottom 300 and height 400 give 0.75, the middle branch lifts that to 0.875, and the
            // clamp below raises it to 0.9.
            float ratio = ((float)Math.min(bottom, childAt.getHeight())) / ((float)Math.max(bottom, childAt.getHeight()));
            if(ratio <= 0.5f || ratio >= 1.5f) {
                scale = ratio;
            }
            else if(ratio < 1.0f) {
                scale = ratio + Math.abs(1.0f - ratio) / 2.0f;
            }
            else {
                scale = ratio - Math.abs(1.0f - ratio) / 2.0f;
            }

            // read but not used; the scale floor is the same on every version
            boolean atLeastU = Utilities.ATLEAST_U;
            // Scale stays between 0.9 and 1.0, so a fully visible child (ratio 1) keeps its full
            // size and a mostly hidden one never shrinks below 90%.
            float clampedScale = Math.max(0.9f, Math.min(scale, 1.0f));
            childAt.setScaleX(clampedScale);
            childAt.setScaleY(clampedScale);
        }

        View snapView = this.snapHelper.findSnapView(recyclerView.getLayoutManager());
        if(snapView != null) {
            int position = recyclerView.getLayoutManager().getPosition(snapView);
            while(true) {
                FlipWidget flipWidget = this.flipWidget;
                if(index >= flipWidget.indicatorLayout.getChildCount()) {
                    break;
                }

                View indicatorView = flipWidget.indicatorLayout.getChildAt(index);
                // The dot at the snap position is opaque and every other one is at half alpha. Dot
                // index matches adapter position because FlipWidget adds exactly one dot per
                // widget it creates.
                indicatorView.setAlpha(index == position ? 1.0f : 0.5f);
                ++index;
            }
        }
    }
}
