/*
 * An image that opens a modal drop-down list under itself when clicked and passes the tapped item
 * to the listener.
 */
package com.model.s.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ListPopupWindow;

public class SimpleSpinner extends ImageView {
    private SimpleDropDownAdapter mAdapter;
    private SimpleSpinner$OnDropDownListener mListener;
    private ListPopupWindow mPopup;

    public SimpleSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showDropDown());
    }

    public void setSpinnerAdapter(SimpleDropDownAdapter adapter) {
        mAdapter = adapter;
    }

    public void setOnDropDownListener(SimpleSpinner$OnDropDownListener listener) {
        mListener = listener;
    }

    private void showDropDown() {
        // Without an adapter, a click does nothing.
        if (mAdapter == null) return;
        // A new popup is built on every click, so adapter or listener changes take effect at the
        // next opening.
        mPopup = new ListPopupWindow(getContext());
        mPopup.setAdapter(mAdapter);
        mPopup.setAnchorView(this);
        mPopup.setModal(true);
        // 220dp wide; at density 3 that is 660px.
        mPopup.setContentWidth((int) (220 * getResources().getDisplayMetrics().density));
        mPopup.setOnItemClickListener((parent, view, position, id) -> {
            // The popup closes before the listener runs.
            mPopup.dismiss();
            if (mListener != null) mListener.onDropDownItemClick(mAdapter.getItem(position));
        });
        mPopup.show();
    }
}
