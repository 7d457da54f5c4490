/*
 * Holds one preset row's views and attaches the adapter's shared click handler to the R.id.item
 * view. The itemView field hides the inherited one, so the adapter's setTag through this class
 * lands on that same R.id.item view, which is the view onClick reads the tag from.
 */
package app.lighteffect.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public final class PresetViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;
    public final ImageView selectIcon;
    public final ImageView imageView;
    public final TextView titleView;

    public PresetViewHolder(PresetAdapter listener,
                     @NonNull View itemView) {
        super(itemView);
        this.selectIcon = itemView.findViewById(R.id.iv_select);
        this.imageView = itemView.findViewById(R.id.iv_item);
        this.itemView = itemView.findViewById(R.id.item);
        this.titleView = itemView.findViewById(R.id.tv_item);
        this.itemView.setOnClickListener(listener);
    }
}
