/*
 * Shows each of the flip widget's page views in its own full-size frame, one page per position.
 * The frame height comes from contentHeight when it is set.
 */
package app.sidebar2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FlipWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FlipWidget flipWidget;

    public FlipWidgetAdapter(FlipWidget flipWidget) {
        this.flipWidget = flipWidget;
    }

    @Override
    public int getItemCount() {
        return flipWidget.widgets.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is never reused for a different page.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        return new RecyclerView.ViewHolder(frame) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameLayout frame = (FrameLayout) holder.itemView;
        frame.getLayoutParams().height = flipWidget.contentHeight > 0 ? flipWidget.contentHeight : -2;
        View page = (View) flipWidget.widgets.get(position);
        if (page.getParent() != frame) {
            // A view can have only one parent, so the page leaves its old parent before joining
            // this frame. Nothing moves when it is already here; -2 above means WRAP_CONTENT.
            if (page.getParent() != null) ((ViewGroup) page.getParent()).removeView(page);
            frame.removeAllViews();
            frame.addView(page, -1, -1);
        }
    }
}
