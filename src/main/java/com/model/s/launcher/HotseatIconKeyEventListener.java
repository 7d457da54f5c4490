/*
 * Key listener for hotseat icons that passes every key event to
 * FocusHelper.handleHotseatButtonKeyEvent and returns its result, so that call decides whether the
 * event is consumed.
 */
package com.model.s.launcher;

import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;

final class HotseatIconKeyEventListener implements View.OnKeyListener {

    public HotseatIconKeyEventListener() {
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        Resources resources = view.getResources();

        int orientation = resources.getConfiguration().orientation;
        return FocusHelper.handleHotseatButtonKeyEvent(view, keyCode, event);
    }
}
