/*
 * A FrameLayout that is clickable from creation and also calls onRippleClickListener, when set,
 * after the normal click handling.
 */
package com.example.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class RippleView extends FrameLayout {
    public View.OnClickListener onRippleClickListener;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (onRippleClickListener != null) onRippleClickListener.onClick(this);
        // Always returns true, reporting the click as handled even when no listener ran.
        return true;
    }
}
