/*
 * Lists six fixed theme categories for an AdapterView grid, each shown as a drawable icon with a
 * name from the theme_categories_name string array. Rows are recycled, and each row is tagged with
 * its category name.
 */
package app.theme.wallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.model.s10.launcher.R;

public final class ThemeCategoryAdapter extends BaseAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Parallel with names: position i uses icons[i] and names[i], so the string array needs at
     * least six entries.
     */
    public final int[] icons = {R.drawable.theme_categories_cool, R.drawable.theme_categories_cartoon, R.drawable.theme_categories_simple, R.drawable.theme_categories_fresh_and_natural, R.drawable.theme_categories_realism, R.drawable.theme_categories_more};
    public String[] names = new String[6];

    public ThemeCategoryAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context.getResources().getInteger(R.integer.theme_grid_columns_latest);
        names = context.getResources().getStringArray(R.array.theme_categories_name);
    }

    @Override
    public final int getCount() {
        // The count comes from icons, not from names.
        return icons != null ? icons.length : 0;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the icon's drawable resource id boxed as an Integer, not the category name.
        return icons[position];
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View convertView2 = convertView;
        if (convertView == null) {
            convertView2 = inflater.inflate(R.layout.theme_category_view_item, parent, false);
        }
        ImageView pic = convertView2.findViewById(R.id.theme_category_pic);
        TextView name = convertView2.findViewById(R.id.theme_category_name);
        pic.setImageResource(icons[position]);
        name.setText(names[position]);
        // The tag is replaced on every bind, so a recycled row never carries the name from its
        // previous position.
        convertView2.setTag(names[position]);
        return convertView2;
    }
}
