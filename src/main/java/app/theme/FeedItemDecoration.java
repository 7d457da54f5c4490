/*
 * Gives each feed item half the theme list padding dimension on every side, so neighbours are one
 * full dimension apart: 16 px yields 8 px per side and 16 px between items.
 */
package app.theme;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.view.LiveWallpaperFeedView;
import com.model.s10.launcher.R;

public final class FeedItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public FeedItemDecoration(LiveWallpaperFeedView feedView) {
        this.spacing = (int) feedView.getResources().getDimension(R.dimen.theme_item_list_padding_start_end) / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
