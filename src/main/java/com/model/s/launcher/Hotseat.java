package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The dock under the desktop pages: one row of icons that stays on every page. */
public class Hotseat extends FrameLayout {
    private final CellLayout mContent;

    public Hotseat(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContent = new CellLayout(context);
        mContent.setGridSize(mContent.getCountX(), 1);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CellLayout getLayout() {
        return mContent;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        int style = android.preference.PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("pref_dock_bg", 0);
        setBackgroundColor(new int[]{0, 0x99FFFFFF, 0x99000000}[style]);
    }
}
