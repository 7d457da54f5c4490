/*
 * A plain RecyclerView that adds only the (Context, AttributeSet) constructor, which layout
 * inflation calls when the class is named in XML.
 */
package com.model.s.launcher.allapps;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class AppListRecyclerView extends RecyclerView {
    public AppListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
