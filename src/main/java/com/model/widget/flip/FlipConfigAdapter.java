/*
 * Feeds the flip widget configuration sheet's list: one row per widget item from
 * FlipWidgetConfigBottomSheet, plus a trailing add row. Rows are sized from the sheet's preview
 * width and height minus their margins and the RecyclerView's padding, so both row kinds line up
 * with the preview. Item rows show the view the sheet holds for the same position, detached from
 * any earlier parent first. The RecyclerView captured in onAttachedToRecyclerView supplies those
 * padding values.
 */
package com.model.widget.flip;

import app.theme.ClickDispatcher;
import app.theme.WallpaperClickListener;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.model.s.launcher.databinding.FlipWidgetAddBinding;
import com.model.s.launcher.databinding.FlipWidgetConfigItemBinding;
import com.model.s.launcher.mode.WidgetItem;
import com.model.s10.launcher.R;

public final class FlipConfigAdapter extends RecyclerView.Adapter {
    public final FlipWidgetConfigBottomSheet sheet;
    public RecyclerView recyclerView;

    public FlipConfigAdapter(FlipWidgetConfigBottomSheet widgetConfigBottomSheet) {
        this.sheet = widgetConfigBottomSheet;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The binding code reads padding through this field, so binding before attach would
        // dereference null.
        this.recyclerView = recyclerView;
    }

    @Override
    public final int getItemCount() {
        // The extra one is the add row, so an empty item list still shows one row.
        return FlipWidgetConfigBottomSheet.getWidgetItemList(this.sheet).size() + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        // Type 1 appears only just past the last item; with 3 items, position 3 is the add row and
        // positions 0 to 2 are type 0.
        return i == FlipWidgetConfigBottomSheet.getWidgetItemList(this.sheet).size() ? 1 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        if (i == 0) {
            FlipWidgetConfigItemBinding inflate = FlipWidgetConfigItemBinding.inflate(FlipWidgetConfigBottomSheet.getWidgetLayoutInflater(this.sheet), viewGroup, false);
            try {
                // Any exception while loading the vector delete icon is swallowed, so the row is
                // still created without that drawable set.
                inflate.widgetDelete.setImageDrawable(VectorDrawableCompat.create(FlipWidgetConfigBottomSheet.getWidgetLayoutInflater(this.sheet).getContext().getResources(), R.drawable.flip_widget_delete, (Resources.Theme) null));
            } catch (Exception unused) {
            }
            viewHolder = new FlipConfigItemHolder(inflate, inflate.getRoot());
        } else {
            viewHolder = new AddViewHolder(FlipWidgetAddBinding.inflate(FlipWidgetConfigBottomSheet.getWidgetLayoutInflater(this.sheet), viewGroup, false));
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FlipConfigItemHolder flipConfigItemHolder = (FlipConfigItemHolder) viewHolder;
        // Positions at or past the list size are the add row, for example position 3 with 3 items.
        if (i >= FlipWidgetConfigBottomSheet.getWidgetItemList(this.sheet).size()) {
            FlipWidgetAddBinding addBinding = ((AddViewHolder) flipConfigItemHolder).binding2;
            ViewGroup.LayoutParams layoutParams = addBinding.bg.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
            }
            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) flipConfigItemHolder.itemView.getLayoutParams();
            if (layoutParams2 == null) {
                layoutParams2 = new ViewGroup.MarginLayoutParams(-1, -2);
            }
            // Example: preview width 600, margins 10 and 10, and padding 20 and 20 give 600 - 10 -
            // 10 - 20 - 20 = 540. The height subtracts only the margins, not the vertical padding.
            layoutParams.width = (FlipWidgetConfigBottomSheet.getWidgetPreviewWidth(this.sheet) - layoutParams2.leftMargin) - layoutParams2.rightMargin;
            layoutParams.height = (FlipWidgetConfigBottomSheet.getWidgetPreviewHeight(this.sheet) - layoutParams2.topMargin) - layoutParams2.bottomMargin;
            layoutParams.width -= this.recyclerView.getPaddingLeft();
            layoutParams.width -= this.recyclerView.getPaddingRight();
            addBinding.bg.setLayoutParams(layoutParams);
            // The add button's click goes to a dispatcher built with this adapter and the code 1.
            addBinding.bg.setOnClickListener(new ClickDispatcher(this, 1));
        } else {
            WidgetItem widgetItem = (WidgetItem) FlipWidgetConfigBottomSheet.getWidgetItemList(this.sheet).get(i);
            ViewGroup.MarginLayoutParams layoutParams3 = (ViewGroup.MarginLayoutParams) flipConfigItemHolder.itemView.getLayoutParams();
            if (layoutParams3 == null) {
                layoutParams3 = new ViewGroup.MarginLayoutParams(-1, -2);
            }
            // The params are written back so that itemView always carries MarginLayoutParams, even
            // when it had none.
            flipConfigItemHolder.itemView.setLayoutParams(layoutParams3);
            final FlipWidgetConfigItemBinding flipWidgetConfigItemBinding = flipConfigItemHolder.binding;
            flipWidgetConfigItemBinding.widgetTitle.setText(widgetItem.label);
            flipWidgetConfigItemBinding.widgetDelete.setOnClickListener(new WallpaperClickListener(4, this, flipConfigItemHolder));
            flipWidgetConfigItemBinding.widgetDelete.setOnLongClickListener(new ConsumeLongClickListener());
            // Holders are recycled, so the preview container may still hold another position's
            // view and is cleared first.
            flipWidgetConfigItemBinding.widgetPreview.removeAllViews();
            // 8 is View.GONE.
            flipWidgetConfigItemBinding.widgetEdit.setVisibility(8);
            // A position with no matching view keeps an empty preview.
            if (FlipWidgetConfigBottomSheet.getViews(this.sheet).size() > i) {
                View view = (View) FlipWidgetConfigBottomSheet.getViews(this.sheet).get(i);
                // A View may have only one parent; without this removal, addView below would throw
                // IllegalStateException.
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(view);
                }
                // Only views without params are sized here, and existing params are kept. The
                // width is reduced as for the add row, the height is also reduced by the vertical
                // padding, and gravity 17 centers the view.
                if (view.getLayoutParams() == null) {
                    FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams((FlipWidgetConfigBottomSheet.getWidgetPreviewWidth(this.sheet) - layoutParams3.leftMargin) - layoutParams3.rightMargin, (FlipWidgetConfigBottomSheet.getWidgetPreviewHeight(this.sheet) - layoutParams3.topMargin) - layoutParams3.bottomMargin);
                    layoutParams4.width -= this.recyclerView.getPaddingLeft();
                    layoutParams4.width -= this.recyclerView.getPaddingRight();
                    layoutParams4.height -= this.recyclerView.getPaddingTop();
                    layoutParams4.height -= this.recyclerView.getPaddingBottom();
                    layoutParams4.gravity = 17;
                    view.setLayoutParams(layoutParams4);
                }
                flipWidgetConfigItemBinding.widgetPreview.addView((View) FlipWidgetConfigBottomSheet.getViews(this.sheet).get(i));
            }
        }
    }
}
