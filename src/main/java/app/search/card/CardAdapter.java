/*
 * Binds the card manager's card list to rows, each showing the card's title and a sign icon. The
 * icon image and title color depend on whether the card is shown. Each icon gets a click listener
 * that holds this adapter, the item and its holder.
 */
package app.search.card;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.CardManager;
import com.model.s10.launcher.R;

/*
 Adapter for the search card manager list.
*/
public final class CardAdapter extends RecyclerView.Adapter {
    public final CardManager manager;

    public CardAdapter(CardManager manager) {
        this.manager = manager;
    }

    @Override
    public final int getItemCount() {
        // The list is read on every call, so a change to manager.cards needs a notify call before
        // the rows update.
        return this.manager.cards.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CardViewHolder instances.
        CardViewHolder viewHolder = (CardViewHolder)holder;
        CardItem item = (CardItem)this.manager.cards.get(position);

        viewHolder.title.setText(item.title);

        if (item.shown) {
            // Card is visible/displayed
            viewHolder.signIcon.setImageResource(R.drawable.item_display);
            viewHolder.title.setTextColor(Color.parseColor("#ff666666"));
        }
        else {
            // Card is hidden
            viewHolder.signIcon.setImageResource(R.drawable.item_hide);
            viewHolder.title.setTextColor(Color.parseColor("#ffcccccc"));
        }

        // Holders are recycled, so a new listener is set on every bind to point at the item now at
        // this position.
        viewHolder.signIcon.setOnClickListener(new listener.ItemClickListener(this, item, viewHolder, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while parent still
        // supplies the layout params.
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_manager_item, parent, false));
    }
}
