/*
 * A single-line text view whose overflowing text scrolls as a marquee without end.
 */
package com.model.s.launcher.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyMarqueeTextView extends AppCompatTextView {
    public MyMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    /**
     * A marquee only scrolls on a focused or selected view, so always reporting focus keeps it
     * moving.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
