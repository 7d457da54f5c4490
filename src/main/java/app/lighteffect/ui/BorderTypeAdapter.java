/*
 * Backs a list of border-style thumbnails, each an ImageIdPair, and tracks the chosen one by its
 * id rather than by position. Binding stores the row position as the tag of the row's clickable
 * layout. A click reads that tag back and records the chosen id. It then pushes the id into the
 * setting activity's border type and preview renderer, and rebinds every row so the check icon
 * follows the choice.
 */
package app.lighteffect.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import loader.LoadCallback;

import com.liveeffectlib.rgbLight.RGBLightSettingActivity;
import com.model.s10.launcher.R;

import java.util.ArrayList;

public final class BorderTypeAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public LoadCallback listener;
    public final ArrayList items;
    /**
     * Holds the id of the chosen pair, not a list position; if no pair has this id, no row shows
     * the check icon, and pairs sharing an id are all checked.
     */
    public int selectedValue;

    public BorderTypeAdapter(int selectedValue, ArrayList items) {
        this.selectedValue = selectedValue;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BorderViewHolder viewHolder = (BorderViewHolder) holder;
        viewHolder.itemLayout.setTag(position);
        viewHolder.imageView.setImageResource(((ImageIdPair) items.get(position))
                .imageRes);
        viewHolder.selectIcon.setVisibility(
                selectedValue == ((ImageIdPair) items.get(position))
                        .id ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.fl_item) {
            int i = (int) v.getTag();
            selectedValue = ((ImageIdPair) items.get(i)).id;
            if (listener != null) {
                // Only the callback's target field is used, and it must be an
                // RGBLightSettingActivity or the cast throws; with no listener only the list's
                // check mark changes.
                RGBLightSettingActivity act = (RGBLightSettingActivity) listener.target;
                act.borderType = selectedValue;
                act.previewView.getRenderer().setBorder(act.borderWidth, act.borderType);
            }
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the root's layout_* attributes from the XML are not applied.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rgb_border_type_item, null, false);
        return new BorderViewHolder(this, v);
    }
}
