/*
 * Supplies the rows of a sort choice dialog, each showing a label with a checkmark. The mark is on
 * only where that row's sort value equals the currently selected one. values and labels are
 * parallel arrays indexed by row, and the dialog builder's context is used to inflate rows.
 */
package app.theme.wallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s10.launcher.R;

public final class SortOptionAdapter extends BaseAdapter {
    public final MaterialAlertDialogBuilder builder;
    public final int[] values;
    public final int selected;
    public final String[] labels;

    public SortOptionAdapter(MaterialAlertDialogBuilder builder, int[] values, int selected, String[] labels) {
        this.builder = builder;
        this.values = values;
        this.selected = selected;
        this.labels = labels;
    }

    @Override
    public final int getCount() {
        // The count follows values, so labels needs at least as many entries or getItem and
        // getView throw for the extra rows.
        return (this.values.length);
    }

    @Override
    public final Object getItem(int position) {
        return this.labels[position];
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and only new rows are inflated.
        if (convertView == null) {
            Context context = builder.getContext();
            convertView = LayoutInflater.from(context).inflate(R.layout.theme_sort_item_layout, parent, false);
        }
        TextView titleView = convertView.findViewById(R.id.titleId);
        CheckedTextView checkboxView = convertView.findViewById(R.id.checkboxId);
        titleView.setText(labels[position]);
        // For example, with values {1, 2, 3} and selected 2, only row 1 is checked; every other
        // row is explicitly unchecked so a recycled row does not keep a stale mark.
        checkboxView.setChecked((values[position] == selected));
        return convertView;
    }
}
