/*
 * Span lookup for the saved wallpaper grid.
 */
package app.theme.wallpaper;

import androidx.recyclerview.widget.GridLayoutManager;

public final class MineSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final MineWallpaperAdapter adapter;

    public MineSpanSizeLookup(MineWallpaperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        // Every position takes exactly one span, so each item fills one column.
        return 1;
    }
}
