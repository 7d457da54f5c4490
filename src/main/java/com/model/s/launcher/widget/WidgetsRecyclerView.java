/*
 * A RecyclerView that sets itself up with a vertical LinearLayoutManager, so callers only need to
 * supply an adapter.
 */
package com.model.s.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WidgetsRecyclerView extends RecyclerView {

    public WidgetsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
