/*
 * Draws a vertical strip of single characters, one per equal cell, and turns a touch's height into
 * a character. changeValue splits the string into cells, with a star cell first once
 * setRecentEnable has been called. Dragging highlights the cell under the finger and reports it to
 * the listener only when it changes, and lifting or cancelling calls removeRulerChange.
 */
package com.model.s.launcher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RulerView extends View {
    public interface OnRulerChangeListener {
        void onRulerChange(String value);

        void removeRulerChange();
    }

    private static final String RECENT = "\u2605";
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] mValues = new String[0];
    private boolean mRecentEnable;
    private String mLight;
    private OnRulerChangeListener mListener;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setRecentEnable() {
        mRecentEnable = true;
    }

    public void changeValue(String values) {
        // A null string counts as empty; setRecentEnable must come before this call for the star
        // to appear.
        String all = (mRecentEnable ? RECENT : "") + (values == null ? "" : values);
        mValues = new String[all.length()];
        for (int i = 0; i < all.length(); i++) mValues[i] = String.valueOf(all.charAt(i));
        invalidate();
    }

    public void setOnRulerChangeListener(OnRulerChangeListener listener) {
        mListener = listener;
    }

    public void lightRuler(String section, String value, boolean light) {
        mLight = light ? value : null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mValues.length == 0) return;
        float cell = (float) getHeight() / mValues.length;
        for (int i = 0; i < mValues.length; i++) {
            mPaint.setColor(TextUtils.equals(mValues[i], mLight) ? Color.WHITE : 0xAAFFFFFF);
            // Centres each character in its cell; adding a third of the text size roughly brings
            // the baseline down to mid-cell.
            canvas.drawText(mValues[i], getWidth() / 2f, cell * i + cell / 2f + mPaint.getTextSize() / 3f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no cells the touch is not consumed.
        if (mValues.length == 0) return false;
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mListener != null) mListener.removeRulerChange();
            return true;
        }
        // Example: height 520, 26 cells, y 110 gives 110/520*26 = 5.5, so cell 5; touches above or
        // below the view clamp to the first or last cell.
        int index = Math.max(0, Math.min(mValues.length - 1, (int) (ev.getY() / getHeight() * mValues.length)));
        if (!TextUtils.equals(mLight, mValues[index])) {
            lightRuler(mValues[index], mValues[index], true);
            if (mListener != null) mListener.onRulerChange(mValues[index]);
        }
        return true;
    }
}
