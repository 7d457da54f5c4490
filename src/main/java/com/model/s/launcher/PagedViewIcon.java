/*
 * Shows an app as a tile, its icon bitmap above a single-line title, and tags the view with the
 * AppInfo so click handlers can read it back. Pressing the tile reports it to the callback set
 * along with that info.
 */
package com.model.s.launcher;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A tile of the edit-mode tray: an app's icon above its name. */
public class PagedViewIcon extends TextView {
    public interface PressedCallback {
        void iconPressed(PagedViewIcon icon);
    }

    private PressedCallback mPressedCallback;

    public PagedViewIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        setMaxLines(1);
    }

    public void applyFromApplicationInfo(AppInfo info, boolean scaleUp, PressedCallback cb) {
        mPressedCallback = cb;
        setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), info.iconBitmap), null, null);
        setText(info.title);
        setTag(info);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Runs on every call with true, even if the tile is already pressed; resetDrawableState
        // passes false, so it never reports.
        if (pressed && mPressedCallback != null) mPressedCallback.iconPressed(this);
    }

    public void resetDrawableState() {
        setPressed(false);
        setAlpha(1f);
    }
}
