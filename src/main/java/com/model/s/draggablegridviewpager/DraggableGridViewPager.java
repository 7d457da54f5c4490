package com.model.s.draggablegridviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DraggableGridViewPager extends FrameLayout {
    public boolean longClickPending;
    public int downIndex = -1;
    public int dragIndex = -1;
    public int lastDragIndex = -1;

    public DraggableGridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateDragged() {
        View child = getChildAt(dragIndex);
        if (child != null) {
            child.animate().scaleX(1.2f).scaleY(1.2f).alpha(0.8f).setDuration(150).start();
        }
    }
}
