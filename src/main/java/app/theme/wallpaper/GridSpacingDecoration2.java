/*
 * Ties grid spacing to the category adapter for use on its grid.
 */
package app.theme.wallpaper;

/** GridSpacingDecoration whose column count follows the adapter's current span count. */
public final class GridSpacingDecoration2 extends GridSpacingDecoration {
    public final WallpaperCategoryAdapter adapter;

    public GridSpacingDecoration2(WallpaperCategoryAdapter adapter, int spacing, int innerSpacing) {
        // The zero span passed up is never read, because spanCount below replaces the field.
        super(0, spacing, innerSpacing);
        this.adapter = adapter;
    }

    @Override
    int spanCount() {
        return adapter.spanCount;
    }
}
