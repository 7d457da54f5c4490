/*
 * Draws a 3 by 3 grid of dots and turns a finger stroke into the ordered list of cells it crossed,
 * numbered 0 to 8 row by row. Touch events grow mPattern and invalidate the view. onDraw reads the
 * same list plus the last touch point to paint the dots, the joining lines and a line to the
 * finger. On lift a copy of the list goes to the OnPatternListener, and patternToHash reduces such
 * a list to the string the lock activities store and compare.
 */
package com.model.s.launcher.locker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class LockPatternView extends View {
    public interface OnPatternListener {
        void onPatternDetected(List<Integer> pattern);
    }

    private final ArrayList<Integer> mPattern = new ArrayList<>();
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener mListener;
    private float mTouchX, mTouchY;
    private boolean mDrawing;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDotPaint.setColor(Color.WHITE);
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        mListener = listener;
    }

    public void clearPattern() {
        mPattern.clear();
        invalidate();
    }

    /**
     * Joins the cell digits with no separator and returns the SHA-256 digest as lowercase hex, 64
     * characters long. For example, [0, 1, 2, 5] becomes the hash of "0125". Cells are single
     * digits, so the joined string maps back to one order only.
     */
    public static String patternToHash(List<Integer> pattern) {
        StringBuilder sb = new StringBuilder();
        for (int cell : pattern) sb.append(cell);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private float cellSize() {
        // The grid is a square with side min(width, height), centered in the view. For example, a
        // 900 by 1200 view gives 300 px cells and a top offset of 150, so cell 4's center is (450,
        // 600).
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int cell) {
        return (getWidth() - cellSize() * 3) / 2 + (cell % 3 + 0.5f) * cellSize();
    }

    private float centerY(int cell) {
        return (getHeight() - cellSize() * 3) / 2 + (cell / 3 + 0.5f) * cellSize();
    }

    private int cellAt(float x, float y) {
        // The hit circle's radius is a third of a cell, so circles of neighbouring cells never
        // overlap and at most one cell can match.
        float radius = cellSize() / 3;
        for (int i = 0; i < 9; i++) {
            if (Math.hypot(x - centerX(i), y - centerY(i)) <= radius) return i;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mTouchX = event.getX();
        mTouchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN clears the old pattern and then falls through to ACTION_MOVE, so the
                // cell under the first touch is recorded too.
                mPattern.clear();
                mDrawing = true;
            case MotionEvent.ACTION_MOVE: {
                int cell = cellAt(mTouchX, mTouchY);
                // Each cell joins only once, so passing back over a cell adds nothing.
                if (cell >= 0 && !mPattern.contains(cell)) mPattern.add(cell);
                break;
            }
            case MotionEvent.ACTION_UP:
                mDrawing = false;
                // The listener gets a copy, so its own call to clearPattern does not empty the
                // list it was handed.
                if (!mPattern.isEmpty() && mListener != null) mListener.onPatternDetected(new ArrayList<>(mPattern));
                break;
            case MotionEvent.ACTION_CANCEL:
                mDrawing = false;
                mPattern.clear();
                break;
        }
        invalidate();
        // Returning true keeps the rest of the gesture's events coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dots are a tenth of a cell in radius. Selected dots draw fully opaque and the others at
        // alpha 120 of 255.
        float radius = cellSize() / 10;
        for (int i = 0; i < 9; i++) {
            mDotPaint.setAlpha(mPattern.contains(i) ? 255 : 120);
            canvas.drawCircle(centerX(i), centerY(i), radius, mDotPaint);
        }
        for (int i = 1; i < mPattern.size(); i++) {
            int a = mPattern.get(i - 1), b = mPattern.get(i);
            canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), mLinePaint);
        }
        // The trailing line to the finger is drawn only while a gesture is in progress.
        if (mDrawing && !mPattern.isEmpty()) {
            int last = mPattern.get(mPattern.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), mTouchX, mTouchY, mLinePaint);
        }
    }
}
