/*
 * Undoes a pending removal: the shared flag is cleared, the item view is made visible again and
 * the popup closes.
 */
package com.model.s.launcher;

import android.view.View;
import android.widget.PopupWindow;

/** "Undo" of the removed popup: the item stays and shows again. */
public class ToastRevokeClickListener implements View.OnClickListener {
    /**
     * A one-element array held by reference, so clearing element 0 here is seen by every other
     * holder of the same array.
     */
    private final boolean[] mRemove;
    private final View mItemView;
    private final PopupWindow mPopup;

    public ToastRevokeClickListener(boolean[] remove, View itemView, PopupWindow popup) {
        mRemove = remove;
        mItemView = itemView;
        mPopup = popup;
    }

    @Override
    public void onClick(View v) {
        mRemove[0] = false;
        mItemView.setVisibility(View.VISIBLE);
        mPopup.dismiss();
    }
}
