/*
 * Builds a dialog whose whole layout is made in code: a vertical column holding a title, a
 * message, a content frame and an end-aligned row with a negative and a positive button. Every
 * part except the content frame starts hidden, and each setter fills in its part and makes it
 * visible. The content-view override only swaps the middle frame, so the title, message and
 * buttons stay in place. The title and message setters can be called in any order before or after
 * show().
 */
package com.model.s.launcher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A dialog of a title, a message or any content view, and up to two buttons. */
public class MaterialDialog extends Dialog {
    private final TextView mTitle;
    private final TextView mMessage;
    private final FrameLayout mContent;
    private final Button mPositive;
    private final Button mNegative;

    public MaterialDialog(Context context) {
        super(context);
        // Converts 20 dp to pixels for the current screen; at density 2.0 this gives 40 px on
        // three sides and 20 px at the bottom.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        mTitle = new TextView(context);
        mTitle.setTextSize(20);
        // Title, message and both buttons are GONE, so they take no space until their setter runs;
        // the content frame is always present but stays empty until setContentView is called.
        mTitle.setVisibility(View.GONE);
        mMessage = new TextView(context);
        mMessage.setVisibility(View.GONE);
        mContent = new FrameLayout(context);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(android.view.Gravity.END);
        mNegative = new Button(context);
        mNegative.setVisibility(View.GONE);
        mPositive = new Button(context);
        mPositive.setVisibility(View.GONE);
        buttons.addView(mNegative);
        buttons.addView(mPositive);
        root.addView(mTitle);
        root.addView(mMessage);
        root.addView(mContent);
        root.addView(buttons);
        // Calls super because this class's own setContentView only fills mContent; this call is
        // the only one that makes the column the dialog's window content.
        super.setContentView(root);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getText(titleId));
    }

    /**
     * Puts the text into the in-layout TextView and does not call super, so the window's own title
     * is never set.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
    }

    public void setMessage(int messageId) {
        setMessage(getContext().getText(messageId));
    }

    public void setMessage(CharSequence message) {
        mMessage.setText(message);
        mMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the frame first, so repeated calls keep at most one content view.
     */
    @Override
    public void setContentView(View view) {
        mContent.removeAllViews();
        mContent.addView(view);
    }

    public void setPositiveButton(int textId, View.OnClickListener listener) {
        setButton(mPositive, textId, listener);
    }

    public void setNegativeButton(int textId, View.OnClickListener listener) {
        setButton(mNegative, textId, listener);
    }

    /**
     * Both button setters use this; the listener runs as given and nothing here dismisses the
     * dialog, so a listener that should close it must call dismiss itself.
     */
    private static void setButton(Button button, int textId, View.OnClickListener listener) {
        button.setText(textId);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
    }
}
