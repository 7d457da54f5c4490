/*
 * Single-choice list adapter for a sort dialog: each row shows a name and is checked when its sort
 * type equals current. names and sortTypes are parallel arrays, and the count follows names, so
 * sortTypes must be at least as long.
 */
package theme.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class SortListAdapter extends BaseAdapter {
    private final MaterialAlertDialogBuilder builder;
    private final int[] sortTypes;
    private final int current;
    private final String[] names;

    public SortListAdapter(MaterialAlertDialogBuilder builder, int[] sortTypes, int current, String[] names) {
        this.builder = builder;
        this.sortTypes = sortTypes;
        this.current = current;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when one is given; otherwise it inflates the platform single-choice
        // row, whose root is a CheckedTextView, with the builder's context.
        CheckedTextView view = (CheckedTextView) (convertView != null ? convertView : LayoutInflater.from(builder.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        view.setText(names[position]);
        view.setChecked(sortTypes[position] == current);
        return view;
    }
}
