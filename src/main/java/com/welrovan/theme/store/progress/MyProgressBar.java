/*
 * A progress bar that adds nothing beyond the constructor used when inflating from XML.
 */
package com.welrovan.theme.store.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MyProgressBar extends ProgressBar {
    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
