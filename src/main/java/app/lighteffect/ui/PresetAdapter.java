/*
 * Lists light presets as RGBLightItem rows with icon, title and a check mark on the row whose key
 * equals selectedKey. A click takes the row position from the view tag and marks that key. When a
 * listener is set, it copies the preset at the same index of the activity's presets into the
 * activity's colors, border and duration fields. It then brings the preview renderer, the speed
 * and width bars and the border-type list in line with that preset.
 */
package app.lighteffect.ui;

import observer.ShapeConfigObserver;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.rgbLight.RGBLightItem;
import com.liveeffectlib.rgbLight.RGBLightSettingActivity;
import com.model.s10.launcher.R;

import java.util.ArrayList;

public final class PresetAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public ShapeConfigObserver listener;
    public final ArrayList items;
    public String selectedKey;

    public PresetAdapter(String selectedKey, ArrayList items) {
        this.items = items;
        this.selectedKey = selectedKey;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PresetViewHolder viewHolder = (PresetViewHolder) holder;
        viewHolder.itemView.setTag(position);
        viewHolder.imageView.setImageResource(((RGBLightItem) items.get(position))
                .iconRes);
        viewHolder.titleView.setText(((RGBLightItem) items.get(position))
                .titleRes);
        // TextUtils.equals treats two nulls as equal, so a null selectedKey checks any item whose
        // key is also null.
        viewHolder.selectIcon.setVisibility(TextUtils.equals(
                selectedKey, ((RGBLightItem) items.get(position))
                        .key) ?
                View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.item) {
            int i = (int) v.getTag();
            selectedKey = ((RGBLightItem) items.get(i)).key;
            notifyDataSetChanged();
            if (listener != null) {
                RGBLightSettingActivity act = ((RGBLightSettingActivity) listener.target);
                RGBLightItem item = (RGBLightItem) act.presets.get(i);
                act.presetKey = item.key;
                act.colors = item.colors;
                act.borderType = item.borderType;
                act.borderWidth = item.borderWidth;
                act.duration = item.duration;
                act.refreshViews();
                act.previewView.getRenderer().setColors(
                        act.colors);
                // Maps duration to the speed bar as the reverse of SeekBarChangeHandler's formula:
                // 3000 gives 100 - 30 = 70, 0 gives 0, and anything over 9000 gives 50.
                act.speedBar.setProgress(act.duration == 0 ? 0
                        : act.duration <= 9000 ?
                        100 - act.duration / 100 : 50);
                act.borderWidthBar.setProgress(act.borderWidth);
                act.previewView.getRenderer().setBorder(
                        item.borderWidth, act.borderType);
                // Keeps the border-type list's check mark on the preset's border type; setting the
                // field alone would not redraw the rows.
                act.borderTypeAdapter.selectedValue = act.borderType;
                act.borderTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.marquee_prest_item, null);
        return new PresetViewHolder(this, v);
    }
}
