/*
 * An overlay layout that removes itself: cleanup hides it first, then detaches it when it still
 * has a parent.
 */
package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Cling extends FrameLayout {
    public Cling(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void cleanup() {
        setVisibility(View.GONE);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }
}
