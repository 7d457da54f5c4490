/*
 * Shows a settings row that reports every time its row view is bound, and can put a
 * caller-supplied widget into that row's widget frame. The listener set through the setter fires
 * from onBindView. setWidgetLayout works only on the last bound view, so it has no effect until a
 * bind has happened.
 */
package com.model.s.launcher.setting.sub;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CustomPreference extends Preference {

    public interface OnPreferenceVisibleListener {
        void onPreferenceVisible();
    }

    private OnPreferenceVisibleListener mListener;
    private View mView;

    public CustomPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreferenceVisibleListener(OnPreferenceVisibleListener listener) {
        mListener = listener;
        // notifyChanged asks the list to rebind this row, so a newly set listener soon fires
        // through onBindView.
        notifyChanged();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        mView = view;
        // Fires on every bind, which can happen many times as the list scrolls.
        if (mListener != null) mListener.onPreferenceVisible();
    }

    public void setWidgetLayout(View widget) {
        ViewGroup frame = mView == null ? null : mView.findViewById(android.R.id.widget_frame);
        // Does nothing before the first bind, or when the bound layout has no widget frame.
        if (frame == null) return;
        // Converts 32 dp to pixels; for example, density 2.75 gives an 88 px square.
        int size = (int) (32 * getContext().getResources().getDisplayMetrics().density);
        frame.removeAllViews();
        frame.addView(widget, new ViewGroup.LayoutParams(size, size));
        frame.setVisibility(View.VISIBLE);
    }
}
