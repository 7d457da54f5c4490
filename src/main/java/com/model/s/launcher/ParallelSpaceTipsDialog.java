/*
 * A plain dialog that keeps the listener passed in; the static getListener hands it to
 * SharedClickListener, which dismisses the dialog that listener holds.
 */
package com.model.s.launcher;

import android.app.Dialog;
import android.content.Context;

public class ParallelSpaceTipsDialog extends Dialog {

    public interface OnGoButtonOnclickListener {
    }

    private final OnGoButtonOnclickListener mListener;

    public ParallelSpaceTipsDialog(Context context, OnGoButtonOnclickListener listener) {
        super(context);
        mListener = listener;
    }

    public static OnGoButtonOnclickListener getListener(ParallelSpaceTipsDialog dialog) {
        return dialog.mListener;
    }
}
