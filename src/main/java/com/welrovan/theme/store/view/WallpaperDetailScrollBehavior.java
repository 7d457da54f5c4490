/*
 * A CoordinatorLayout behavior for any child view that creates an OverScroller from the inflating
 * context and exposes it. It overrides no callbacks itself.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class WallpaperDetailScrollBehavior extends CoordinatorLayout.Behavior<View> {
    public final OverScroller scroller;

    public WallpaperDetailScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
    }
}
