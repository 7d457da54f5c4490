/*
 * Keeps the icon and name views of one inflated suggestion row. They are looked up once when the
 * row is created, so each bind sets them directly.
 */
package app.sidebar2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public final class SuggestionViewHolder extends RecyclerView.ViewHolder {
    public final TextView name;
    public final ImageView icon;

    public SuggestionViewHolder(View itemView) {
        super(itemView);
        this.icon = (ImageView) itemView.findViewById(R.id.icon_suggestion);
        this.name = (TextView) itemView.findViewById(R.id.name_suggestion);
    }
}
