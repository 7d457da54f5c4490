/*
 * Looks up a card row's title text and sign icon once, in the constructor, so that binding a
 * recycled row does not search the view tree again.
 */
package app.search.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final ImageView signIcon;

    public CardViewHolder(View view) {
        super(view);
        // Find the title text and the status icon
        this.title = (TextView)view.findViewById(R.id.tv);
        this.signIcon = (ImageView)view.findViewById(R.id.search_item_sign);
        ImageView configSetting = (ImageView)view.findViewById(R.id.search_config_setting);
    }
}
