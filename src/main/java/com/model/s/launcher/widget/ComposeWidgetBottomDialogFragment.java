/*
 * Shows a bottom sheet listing widget children by title; tapping one adds it to composeWidgetView
 * and closes the sheet. The list reads from beans, which starts empty. beans is handed, together
 * with a loading spinner, the fragment and the list, to an IconTask posted on the list.
 */
package com.model.s.launcher.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import app.icon.IconTask;

public class ComposeWidgetBottomDialogFragment extends BottomSheetDialogFragment {
    /**
     * Must be set before a row is tapped, since the click handler calls it without a null check.
     */
    public ComposeWidgetView composeWidgetView;
    private final ArrayList beans = new ArrayList();

    public ComposeWidgetView getComposeWidgetView() {
        return composeWidgetView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The platform one-line item layout has a TextView root, which onBindViewHolder
                // casts to.
                return new RecyclerView.ViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ComposeWidgetBean bean = (ComposeWidgetBean) beans.get(position);
                ((TextView) holder.itemView).setText(bean.titleRes);
                // Each bind replaces the row's handler, so a recycled row always adds the bean at
                // its current position.
                holder.itemView.setOnClickListener(v -> {
                    composeWidgetView.addChild(bean);
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return beans.size();
            }
        });
        // The list spans the width and wraps its height; the spinner sits centered above it in the
        // frame.
        root.addView(list, new FrameLayout.LayoutParams(-1, -2));
        ProgressBar loading = new ProgressBar(inflater.getContext());
        root.addView(loading, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        // Posting runs the task later on the UI thread, not during onCreateView.
        list.post(new IconTask(3, loading, beans, this, list));
        return root;
    }
}
