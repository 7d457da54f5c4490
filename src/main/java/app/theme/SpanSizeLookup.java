/*
 * The position equal to the item count, one past the last item, spans two while every item spans
 * one; with 10 items, position 10 spans two.
 */
package app.theme;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welrovan.theme.store.view.LiveWallpaperFeedView;

public final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final LiveWallpaperFeedView feedView;

    public SpanSizeLookup(LiveWallpaperFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public int getSpanSize(int position) {
        return position == feedView.getItems().size() ? 2 : 1;
    }
}
