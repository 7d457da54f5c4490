/*
 * Drag and swipe callback for the config sheet's widget list. A swipe removes the item at its
 * adapter position through the sheet. A move swaps the item in four parallel lists (items, app
 * widget ids, type ids and views), notifies the adapter and saves the id and type lists at once.
 * Every list must hold a given widget at the same index.
 */
package com.model.widget.flip;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import touch.ItemTouchListener;

public final class FlipWidgetItemTouchCallback implements ItemTouchListener {

    public final FlipWidgetConfigBottomSheet sheet;

    public FlipWidgetItemTouchCallback(FlipWidgetConfigBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onItemDismiss(RecyclerView.ViewHolder viewHolder) {
        // The binding adapter position is the index into the sheet's lists.
        FlipWidgetConfigBottomSheet.callRemoveWidget(sheet, viewHolder.getBindingAdapterPosition());
    }

    @Override
    public final boolean onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Items of view type 1 can neither be dragged nor be dropped onto.
        if (source.getItemViewType() == 1 || target.getItemViewType() == 1) {
            return false;
        }
        int sourcePosition = source.getBindingAdapterPosition();
        int targetPosition = target.getBindingAdapterPosition();
        // The swaps run only when both positions are inside the item list. Notifying the adapter
        // and saving still happen when they are not.
        if (sourcePosition < FlipWidgetConfigBottomSheet.getWidgetItemList(sheet).size()
                && targetPosition < FlipWidgetConfigBottomSheet.getWidgetItemList(sheet).size()) {
            // All four lists are swapped together so that index i keeps describing one widget.
            // Example: dragging position 2 onto 1 exchanges entries 1 and 2 in each list.
            Collections.swap(FlipWidgetConfigBottomSheet.getWidgetItemList(sheet), sourcePosition, targetPosition);
            Collections.swap(FlipWidgetConfigBottomSheet.getAppWidgetIds(sheet), sourcePosition, targetPosition);
            Collections.swap(FlipWidgetConfigBottomSheet.getCustomWidgetIds(sheet), sourcePosition, targetPosition);
            Collections.swap(FlipWidgetConfigBottomSheet.getViews(sheet), sourcePosition, targetPosition);
        }
        FlipWidgetConfigBottomSheet.getFlipWidgetAdapter(sheet).notifyItemMoved(sourcePosition, targetPosition);
        // Saving after each move step writes the new order at once. While the sheet is shown, the
        // listener in FlipWidgetView reloads its pages from this write.
        FlipWidgetView.saveWidgetPairs(FlipWidgetConfigBottomSheet.getHostContext(sheet),
                FlipWidgetConfigBottomSheet.getCustomWidgetIds(sheet),
                FlipWidgetConfigBottomSheet.getAppWidgetIds(sheet),
                FlipWidgetConfigBottomSheet.getFlipWidgetId(sheet));
        return true;
    }
}
