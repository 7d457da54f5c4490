/*
 * Shows a list of SuggestionItem entries as rows with an icon and a label. Label colour follows
 * dark: black text when dark is true, white otherwise. Each row's click goes to a
 * SuggestionClickHandler with that row's position.
 */
package app.sidebar2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import java.util.List;

public final class SuggestionAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * A change takes effect only on the next bind, so the adapter must be notified afterwards.
     */
    public boolean dark;

    public final LayoutInflater inflater;

    public List<SuggestionItem> items;

    public SuggestionAdapter(Context context, boolean dark) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        this.dark = dark;
    }

    @Override
    public final int getItemCount() {
        // A null items list counts as empty, so no rows are bound before it is set.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuggestionViewHolder suggestionHolder = (SuggestionViewHolder) holder;
        suggestionHolder.icon.setImageDrawable(((SuggestionItem) this.items.get(position)).icon);
        TextView name = suggestionHolder.name;
        name.setText(((SuggestionItem) this.items.get(position)).label);
        name.setTextColor(this.dark ? -16777216 : -1);
        suggestionHolder.itemView.setOnClickListener(new SuggestionClickHandler(position, 0, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuggestionViewHolder(inflater.inflate(R.layout.sidebar_suggestions_item, parent, false));
    }


}
