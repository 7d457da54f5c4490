/*
 * Shows each view in FlipWidgetView.childViews as one full-width page whose height is the widget
 * view's cachedHeight. The view type equals the position, so onCreateViewHolder uses the type to
 * fetch the matching child view. Each child becomes a holder's itemView directly, with nothing
 * inflated.
 */
package com.model.widget.flip;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class FlipPreviewAdapter extends RecyclerView.Adapter {
    public final FlipWidgetView widgetView;

    public FlipPreviewAdapter(FlipWidgetView flipWidgetView) {
        this.widgetView = flipWidgetView;
    }

    @Override
    public final int getItemViewType(int i) {
        // Position as type keeps RecyclerView from reusing one position's holder for another,
        // since each holder wraps one fixed child.
        return i;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        FlipWidgetView flipWidgetView = this.widgetView;
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, flipWidgetView.cachedHeight);
        View view = (View) flipWidgetView.childViews.get(i);
        view.setLayoutParams(layoutParams);
        return new FlipPreviewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        View view = ((FlipPreviewHolder) viewHolder).itemView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(-1, this.widgetView.cachedHeight);
        }
        // The height is reapplied on every bind, so pages follow cachedHeight if it changed after
        // the holder was created.
        layoutParams.height = this.widgetView.cachedHeight;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public final int getItemCount() {
        return this.widgetView.childViews.size();
    }
}
