/*
 * Flattens a widgets model into one list, each package header followed by its widgets, and shows
 * it in a WidgetsRecyclerView found in or added to this frame. Headers are bold and not clickable.
 * Widget rows are indented, read "label (spanXxspanY)", carry their WidgetItem as tag and forward
 * clicks to the select listener. Each addWidgets call rebuilds the rows and sets a new adapter.
 */
package com.model.s.launcher.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.mode.PackageItemInfo;
import com.model.s.launcher.mode.WidgetItem;
import com.model.s.launcher.mode.WidgetsModel;
import com.model.widget.flip.FlipItemMarker;

import java.util.ArrayList;
import java.util.Map;

/** Lists the widgets of a model by package; tapping one hands its row (tagged with the item) to the select listener. */
public class WidgetsContainerView extends FrameLayout implements View.OnClickListener {
    /**
     * Resolved lazily by getContentView and never null once that has run.
     */
    private WidgetsRecyclerView contentView;
    private FlipItemMarker flipWidgetSelect;
    /**
     * A mixed list of PackageItemInfo headers and WidgetItem entries, in the order they are shown.
     */
    private final ArrayList<Object> rows = new ArrayList<>();

    public WidgetsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Resolving here picks up a list from the inflated layout before any widgets are added.
        getContentView();
    }

    public void setFlipWidgetSelect(FlipItemMarker listener) {
        flipWidgetSelect = listener;
    }

    public View getContentView() {
        // Prefers a WidgetsRecyclerView already in the hierarchy, searched depth-first; one is
        // created to fill the frame only when none exists.
        if (contentView == null) contentView = findList(this);
        if (contentView == null) {
            contentView = new WidgetsRecyclerView(getContext(), null);
            addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return contentView;
    }

    private static WidgetsRecyclerView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof WidgetsRecyclerView) return (WidgetsRecyclerView) child;
            if (child instanceof ViewGroup) {
                WidgetsRecyclerView found = findList((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    public void addWidgets(WidgetsModel model) {
        rows.clear();
        // Example: package A with two widgets and B with one gives rows A, a1, a2, B, b1, in the
        // map's iteration order.
        for (Map.Entry<PackageItemInfo, ArrayList<WidgetItem>> e : model.mWidgetsList.entrySet()) {
            rows.add(e.getKey());
            rows.addAll(e.getValue());
        }
        getContentView();
        contentView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return rows.size();
            }

            @Override
            public int getItemViewType(int position) {
                // Separate view types keep header rows and widget rows from being recycled into
                // each other, so a widget row's tag is always rewritten on bind.
                return rows.get(position) instanceof PackageItemInfo ? 0 : 1;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
                // Widget rows get twice the start padding, 24dp against 12dp, so they sit under
                // their header.
                row.setPadding(viewType == 0 ? pad : pad * 2, pad, pad, pad);
                if (viewType == 0) row.setTypeface(Typeface.DEFAULT_BOLD);
                else row.setOnClickListener(WidgetsContainerView.this);
                row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Object row = rows.get(position);
                TextView view = (TextView) holder.itemView;
                if (row instanceof PackageItemInfo) {
                    view.setText(((PackageItemInfo) row).title);
                } else {
                    WidgetItem item = (WidgetItem) row;
                    view.setText(item.label + " (" + item.spanX + "x" + item.spanY + ")");
                    view.setTag(item);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks are passed on only when the select listener also implements View.OnClickListener;
        // otherwise they are ignored.
        if (flipWidgetSelect instanceof View.OnClickListener) {
            ((View.OnClickListener) flipWidgetSelect).onClick(v);
        }
    }
}
