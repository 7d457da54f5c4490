/*
 * Recycler adapter that forwards item count, view types, holder creation and binding to an
 * IconPickerAdapter built for the edit activity. Its rows are therefore exactly the picker's.
 */
package editinfo;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.editlib.EditInfoActivity;

public final class TemplateAdapter extends RecyclerView.Adapter {
    public final IconPickerAdapter picker;

    public TemplateAdapter(EditInfoActivity activity) {
        // A new picker is created for each adapter and held for its lifetime.
        this.picker = new IconPickerAdapter(activity);
    }

    @Override
    public int getItemCount() {
        return picker.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return picker.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return picker.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        picker.onBindViewHolder(holder, position);
    }
}
