/*
 * Looks up a border row's clickable frame, thumbnail and check icon once, and attaches the
 * adapter's shared click handler to the frame, so clicks reach BorderTypeAdapter.onClick, whose id
 * test matches R.id.fl_item.
 */
package app.lighteffect.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public final class BorderViewHolder extends RecyclerView.ViewHolder {
    public final View itemLayout;
    public final ImageView selectIcon;
    public final ImageView imageView;

    public BorderViewHolder(BorderTypeAdapter listener,
                     @NonNull View itemView) {
        super(itemView);
        this.itemLayout = itemView.findViewById(R.id.fl_item);
        this.imageView = itemView.findViewById(R.id.iv_item);
        this.selectIcon = itemView.findViewById(R.id.iv_select);
        this.itemLayout.setOnClickListener(listener);
    }
}
