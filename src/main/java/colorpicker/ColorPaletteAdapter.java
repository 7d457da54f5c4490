/*
 * Adapter that shows a fixed int array of colours as ColorPanelView cells and marks the cell at
 * selectedPosition as activated. The default of -1 marks none.
 */
package colorpicker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jaredrummler.android.colorpicker.ColorPanelView;

public class ColorPaletteAdapter extends BaseAdapter {
    public final int[] colors;
    public int selectedPosition = -1;

    public ColorPaletteAdapter(int[] colors) {
        this.colors = colors;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView only when it is a ColorPanelView; otherwise a new panel is built.
        ColorPanelView view = convertView instanceof ColorPanelView ? (ColorPanelView) convertView : new ColorPanelView(parent.getContext());
        view.setColor(colors[position]);
        // The activated state is reset on every bind, so a recycled cell does not keep an old
        // selection mark.
        view.setActivated(position == selectedPosition);
        return view;
    }
}
