/*
 * Shows a list of drop-down items as text rows with a leading icon, using each item's own id as
 * its row id. The list is held by reference, not copied.
 */
package com.model.s.launcher.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SimpleDropDownAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<SimpleDropDownAdapter$DropDownItem> mItems;

    public SimpleDropDownAdapter(Context context, ArrayList<SimpleDropDownAdapter$DropDownItem> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public SimpleDropDownAdapter$DropDownItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mItems.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused only when they are TextViews, and every property below is set
        // again, so nothing carries over from a previous item.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        SimpleDropDownAdapter$DropDownItem item = mItems.get(position);
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setCompoundDrawablePadding(pad);
        view.setText(item.title);
        // An iconRes of 0 leaves the start drawable empty.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0);
        return view;
    }
}
