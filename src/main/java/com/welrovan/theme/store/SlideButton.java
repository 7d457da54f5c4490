/*
 * View subclass with only the layout-inflation constructor and no drawing or touch code of its
 * own.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SlideButton extends View {
    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
