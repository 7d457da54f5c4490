/*
 * Feeds a grid one image per entry of the selection activity's frameInfos list, showing each
 * entry's frontResId drawable. The list is read on every call, so the grid follows whatever the
 * activity holds at that moment.
 */
package com.weather.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.model.s.widget.rahmen.SelectRahmenActivity;

import photoframe.FrameInfo;

/** Shows the frame styles of the selection screen. */
public class FrameGridAdapter extends BaseAdapter {
    private final SelectRahmenActivity activity;

    public FrameGridAdapter(SelectRahmenActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.frameInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.frameInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a recycled ImageView is reused; any other recycled view is replaced by a new one.
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
        // Width fills the column (-1 is MATCH_PARENT) and height is 150 dp in pixels, e.g. 300 px
        // at density 2.0.
        view.setLayoutParams(new AbsListView.LayoutParams(-1, (int) (150 * activity.density)));
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setImageResource(((FrameInfo) getItem(position)).frontResId);
        return view;
    }
}
