/*
 * Shows a horizontal, non-reversed row whose TopLikeAdapter is built in the constructor from the
 * same context and attached at once. The adapter field is public and final, so callers always
 * reach that one adapter.
 */
package com.liveeffectlib.wallpaper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.ui.TopLikeAdapter;

public class TopLikeRecyclerView extends RecyclerView {

    public final TopLikeAdapter adapter;

    public TopLikeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        adapter = new TopLikeAdapter(context);
        setAdapter(adapter);
    }
}
