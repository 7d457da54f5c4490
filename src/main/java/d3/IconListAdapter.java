/*
 * List adapter that shows each drawable in icons as a full-width row 64 dp tall, with one shared
 * click listener. Callers fill icons and notify changes themselves.
 */
package d3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;

public class IconListAdapter extends BaseAdapter {
    public final Context context;
    public final View.OnClickListener listener;
    public final ArrayList<Drawable> icons = new ArrayList<>();

    public IconListAdapter(Context context, View.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return icons.size();
    }

    @Override
    public Object getItem(int position) {
        return icons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view only when it is an ImageView; otherwise a new one is built.
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // 64 dp converted to pixels, e.g. 168 at density 2.625.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        view.setImageDrawable(icons.get(position));
        // The listener receives only the clicked view; the row position isn't passed.
        view.setOnClickListener(listener);
        return view;
    }
}
