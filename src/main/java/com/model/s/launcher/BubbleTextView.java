package com.model.s.launcher;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A desktop icon: the app's picture above its name. */
public class BubbleTextView extends TextView {
    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        setMaxLines(1);
        setTextColor(0xFFFFFFFF);
        setShadowLayer(4, 0, 1, 0xCC000000);
    }

    public void applyFromShortcutInfo(ShortcutInfo info, IconCache iconCache) {
        BitmapDrawable icon = new BitmapDrawable(getResources(), info.getIcon(iconCache));
        setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        setText(info.title);
        setTag(info);
    }
}
