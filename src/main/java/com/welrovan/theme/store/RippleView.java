/*
 * View subclass that adds nothing to View except the constructor used when inflating from layout
 * XML.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RippleView extends View {
    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
