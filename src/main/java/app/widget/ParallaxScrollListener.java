/*
 * Recolors the page-indicator dots once the wallpaper pager stops. When scrolling reaches IDLE,
 * the snap helper's current view gives an adapter position. The indicator child at that same index
 * gets the active tint and every other child gets the inactive one.
 */
package app.widget;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.model.s.widget.ParallaxWallpaperDisplayWidgetView;

public final class ParallaxScrollListener extends RecyclerView.OnScrollListener {
    public final ParallaxWallpaperDisplayWidgetView parallaxView;
    public final PagerSnapHelper snapHelper;

    public ParallaxScrollListener(ParallaxWallpaperDisplayWidgetView pwdwv, PagerSnapHelper pagerSnapHelper) {
        this.parallaxView = pwdwv;
        this.snapHelper = pagerSnapHelper;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        if (i == RecyclerView.SCROLL_STATE_IDLE) {
            // Indicator children are assumed to line up one-to-one with adapter positions and to
            // be ShapeableImageViews, since each one is cast. A position that matches no index
            // leaves every dot inactive.
            int currentSnap = recyclerView.getChildAdapterPosition(this.snapHelper.findSnapView(recyclerView.getLayoutManager()));
            for (int index = 0; index < this.parallaxView.pageIndicator.getChildCount(); index++) {
                ((ShapeableImageView) this.parallaxView.pageIndicator.getChildAt(index)).setColorFilter(index == currentSnap ? -12503585 : -6184543);
            }
        }
    }
}
