/*
 * List adapter for a sort menu. ids and labels are parallel arrays. Each row shows a label, and a
 * check mark appears on the row whose id equals selectedValue.
 */
package app.theme.wallpaper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.welrovan.theme.store.ThemeTabActivity;
import com.model.s10.launcher.R;

public final class ThemeSortAdapter extends BaseAdapter
{
    public final int[] ids;
    /**
     * Fixed at construction, so showing a different selection takes a new adapter.
     */
    public final int selectedValue;
    public final String[] labels;
    public final ThemeTabActivity activity;

    public ThemeSortAdapter(final ThemeTabActivity activity, final int[] ids,
      final int selectedValue, final String[] labels)
    {
        this.activity = activity;
        this.ids = ids;
        this.selectedValue = selectedValue;
        this.labels = labels;
    }

    @Override
    public int getCount()
    {
        // The count comes from ids, so labels needs at least as many entries. Otherwise getItem
        // and getView throw ArrayIndexOutOfBoundsException.
        return ids.length;
    }

    @Override
    public Object getItem(int position)
    {
        return labels[position];
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled row is reused as it is. Text and check state are set on every call, so no
        // values from its earlier position remain.
        if (null == convertView)
        {
            convertView = LayoutInflater.from(activity).inflate(R.layout.theme_sort_item_layout, parent, false);
        }
        TextView textTv = convertView.findViewById(R.id.titleId);
        CheckedTextView checkedTv = convertView.findViewById(R.id.checkboxId);
        textTv.setText(labels[position]);
        // Example: ids {1, 2, 3} with selectedValue 2 checks only the second row.
        checkedTv.setChecked(ids[position] == selectedValue);
        return convertView;
    }
}
