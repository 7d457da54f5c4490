/*
 * Spaces the parallax wallpaper pages. Every page gets pageSpacing above it. The first and last
 * pages get the full spacing on their outer edge, and every shared edge gets half, so two
 * neighbours together leave one full gap.
 */
package app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s.widget.ParallaxWallpaperDisplayWidgetView;

public final class ParallaxItemDecoration extends RecyclerView.ItemDecoration {
    public final ParallaxWallpaperDisplayWidgetView parallaxView;

    public ParallaxItemDecoration(ParallaxWallpaperDisplayWidgetView pwdwv) {
        this.parallaxView = pwdwv;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        rect.top = this.parallaxView.pageSpacing;
        // With pageSpacing 16, the first page gets left 16 and right 8, middle pages get 8 and 8,
        // and the last page gets 8 and 16. A lone page matches position 0. An odd spacing such as
        // 15 halves to 7, so the gap becomes 14.
        if (childAdapterPosition == 0) {
            rect.left = this.parallaxView.pageSpacing;
            rect.right = this.parallaxView.pageSpacing / 2;
        } else if (childAdapterPosition == this.parallaxView.items.size() - 1) {
            rect.left = this.parallaxView.pageSpacing / 2;
            rect.right = this.parallaxView.pageSpacing;
        } else {
            rect.left = this.parallaxView.pageSpacing / 2;
            rect.right = this.parallaxView.pageSpacing / 2;
        }

    }
}
