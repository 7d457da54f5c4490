/*
 * Click handler for a search card item that flips the item's shown state through the adapter's
 * manager and redraws that row.
 */
package listener;

import android.view.View;

import app.search.card.CardAdapter;
import app.search.card.CardItem;
import app.search.card.CardViewHolder;

public final class ItemClickListener implements View.OnClickListener {
    public final CardAdapter adapter;
    public final CardItem item;
    public final CardViewHolder holder;
    public final int kind;

    public ItemClickListener(CardAdapter adapter, CardItem item, CardViewHolder holder, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        adapter.manager.setShown(item, !item.shown);
        // Asks the holder for its current binding position at click time, so the right row is
        // refreshed even after items move.
        adapter.notifyItemChanged(holder.getBindingAdapterPosition());
    }
}
