/*
 * View holder that caches its item view's section title text view, so binding needn't look it up
 * again.
 */
package editinfo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public final class ShapeAdapter extends RecyclerView.ViewHolder {
    public final TextView title;

    public ShapeAdapter(View view) {
        super(view);
        this.title = view.findViewById(R.id.edit_info_section_title);
    }
}
