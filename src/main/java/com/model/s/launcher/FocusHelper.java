/*
 * Arrow-key focus moves for tiles held in a CellLayout two levels up. The key picks a neighbouring
 * cell from the tile's layout params, and that cell's view takes focus. The dock form accepts only
 * left and right and then reuses the same path.
 */
package com.model.s.launcher;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

/** Moves focus between the tiles of a page with the arrow keys. */
public class FocusHelper {
    public static boolean handleAppsCustomizeKeyEvent(View v, int keyCode, KeyEvent e) {
        // Views outside that nesting return false and keep their default key handling.
        if (!(v.getParent() instanceof ViewGroup) || !(v.getParent().getParent() instanceof CellLayout)) return false;
        CellLayout layout = (CellLayout) v.getParent().getParent();
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) v.getLayoutParams();
        int x = lp.cellX;
        int y = lp.cellY;
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) x--;
        else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) x++;
        else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) y--;
        else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) y++;
        else return false;
        // Key-up is consumed without moving, so focus moves once per press, on key-down.
        if (e.getAction() == KeyEvent.ACTION_UP) return true;
        View next = layout.getChildAt(x, y);
        // When there is no view at that cell, focus stays where it is, but the key is still
        // consumed.
        if (next != null) next.requestFocus();
        return true;
    }

    /** Left and right move along the dock; other keys are left to the view. */
    public static boolean handleHotseatButtonKeyEvent(View v, int keyCode, KeyEvent e) {
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) return false;
        return handleAppsCustomizeKeyEvent(v, keyCode, e);
    }
}
