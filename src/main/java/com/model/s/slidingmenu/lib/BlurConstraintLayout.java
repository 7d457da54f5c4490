/*
 * A ConstraintLayout with nothing added, inflated from XML; BlurConstraintLayoutWidget extends it.
 */
package com.model.s.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class BlurConstraintLayout extends ConstraintLayout {
    public BlurConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
