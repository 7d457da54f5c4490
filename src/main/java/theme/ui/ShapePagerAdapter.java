/*
 * Pages the fragment's shape items into grids of rows times columns cells, with one page per
 * adapter item. Tapping a cell records the choice in both the fragment and its ThemeConfig. It
 * then rebinds all pages so only the new cell looks selected, and calls the fragment's loadShapes.
 */
package theme.ui;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import shape.ShapeKey;
import util.ThemeConfig;

public final class ShapePagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ThemeConfigFragment fragment;

    public ShapePagerAdapter(ThemeConfigFragment fragment) {
        this.fragment = fragment;
    }

    private int perPage() {
        return fragment.getRows() * fragment.getColumns();
    }

    @Override
    public int getItemCount() {
        int count = fragment.getShapeItems().size();
        // Ceiling division: 10 items at 3 rows by 3 columns give (10 + 8) / 9 = 2 pages, and no
        // items give 0 pages. rows times columns must not be zero.
        return (count + perPage() - 1) / perPage();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GridLayout grid = new GridLayout(parent.getContext());
        grid.setColumnCount(fragment.getColumns());
        grid.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(grid) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GridLayout grid = (GridLayout) holder.itemView;
        grid.removeAllViews();
        List<ShapeItem> items = fragment.getShapeItems();
        int size = (int) (56 * grid.getResources().getDisplayMetrics().density);
        // The last page may be short: with 10 items and 9 per page, page 1 covers only index 9.
        int end = Math.min(items.size(), (position + 1) * perPage());
        for (int i = position * perPage(); i < end; i++) {
            ShapeItem item = items.get(i);
            ImageView cell = new ImageView(grid.getContext());
            if (item.icon != null) {
                cell.setImageDrawable(item.icon);
            } else {
                cell.setImageResource(item.iconRes);
            }
            cell.setContentDescription(item.label);
            // Selection compares the absolute item index, so the highlight is correct on any page.
            cell.setSelected(i == fragment.getSelectedShapeIndex());
            cell.setAlpha(cell.isSelected() ? 1f : 0.5f);
            int index = i;
            cell.setOnClickListener(v -> select(index));
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = size;
            lp.height = size;
            grid.addView(cell, lp);
        }
    }

    private void select(int index) {
        ShapeItem item = fragment.getShapeItems().get(index);
        ThemeConfig config = fragment.getConfig();
        fragment.setSelectedShapeIndex(index);
        config.shapeIndex = index;
        config.shapeName = item.key;
        // An empty or null key maps to NONE, and any other key maps to DEFAULT.
        config.shapeKey = TextUtils.isEmpty(item.key) ? ShapeKey.NONE : ShapeKey.DEFAULT;
        fragment.updateControls(item.key);
        // Rebinding every page clears the old highlight, which may sit on a different page from
        // the new one.
        notifyDataSetChanged();
        fragment.loadShapes();
    }
}
