/*
 * The constructor builds the dock's own CellLayout with a single row, and getLayout hands it out;
 * Launcher binds dock items into it and clears it on rebind. Touches are watched as they pass down
 * to the icons: the press remembers the icon it started on, and the release checks whether the
 * finger moved up far enough. The background is read from a stored setting each time the view is
 * attached.
 */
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

    private float mDownY;
    private android.view.View mDownIcon;

    /** A swipe up that starts on a dock icon starts the app chosen for it in its dock-gestures dialog. */
    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        if (ev.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            // The column is the touch's share of the dock width. With 5 columns on a 1000 px dock,
            // a press at x=450 gives 450 * 5 / 1000 = 2. Math.max keeps a zero width before layout
            // from dividing by zero.
            mDownIcon = mContent.getChildAt((int) (ev.getX() * mContent.getCountX() / Math.max(1, getWidth())), 0);
        } else if (ev.getActionMasked() == android.view.MotionEvent.ACTION_UP && mDownIcon != null && mDownY - ev.getY() > getHeight() / 2f) {
            Launcher launcher = Launcher.getLauncher(getContext());
            // The chosen app is stored per item id as a flattened ComponentName;
            // Launcher.onActivityResult writes it for request 4.
            String app = launcher.getSharedPrefs().getString("pref_dock_gesture_" + ((ItemInfo) mDownIcon.getTag()).id, null);
            if (app != null) {
                // The children receive a cancel in place of the release, so the icon under the
                // finger does not also take the release as a click.
                ev.setAction(android.view.MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(ev);
                launcher.startActivitySafely(mDownIcon, AppInfo.makeLaunchIntent(android.content.ComponentName.unflattenFromString(app)));
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        int style = android.preference.PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("pref_dock_bg", 0);
        // The stored style indexes an array of three colours, so it must be 0, 1 or 2. The same
        // key is among Launcher's desktop settings, and changing it makes Launcher recreate.
        setBackgroundColor(new int[]{0, 0x99FFFFFF, 0x99000000}[style]);
    }
}
