/*
 * Keeps a dark-mode flag that picks the text colour and alpha, and fades child views in or out.
 */
package com.model.s.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BlurConstraintLayoutWidget extends BlurConstraintLayout {
    public boolean darkMode;

    public BlurConstraintLayoutWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Dark mode gives black at 0.87 alpha; otherwise the text is white at full alpha.
     */
    public int getTextColor() {
        return darkMode ? 0xFF000000 : 0xFFFFFFFF;
    }

    public float getTextAlpha() {
        return darkMode ? 0.87f : 1f;
    }

    public void refresh(boolean dark) {
        darkMode = dark;
    }

    public void update() {
        refresh(darkMode);
    }

    public void animateExpand(View view, boolean expand) {
        // Cancelling drops a pending collapse's end action, so a quick re-expand is not hidden
        // afterwards.
        view.animate().cancel();
        if (expand) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(268L).start();
        } else {
            view.animate().alpha(0f).setDuration(268L).withEndAction(() -> view.setVisibility(View.GONE)).start();
        }
    }
}
