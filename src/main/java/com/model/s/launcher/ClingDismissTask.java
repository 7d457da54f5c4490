/*
 * Only type 7 acts, and only while the popup is still showing, so a popup the user already closed
 * is not dismissed twice.
 */
package com.model.s.launcher;

import android.widget.PopupWindow;

/** Closes a popup that is still open when its time is up. */
public class ClingDismissTask implements Runnable {
    private final PopupWindow mPopup;
    private final int mType;

    public ClingDismissTask(PopupWindow popup, int type) {
        mPopup = popup;
        mType = type;
    }

    @Override
    public void run() {
        if (mType == 7 && mPopup.isShowing()) mPopup.dismiss();
    }
}
