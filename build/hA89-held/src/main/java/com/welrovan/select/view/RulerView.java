package com.welrovan.select.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import callbacks.LikeClickListener;

public class RulerView extends View {
    public LikeClickListener letterListener;
    public String letters = "";
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int touchIndex = -1;
    public int lastTouchIndex = -1;
    public float availableHeight;
    public float lettersHeight;
    public float letterHeight;
    public float letterSpacing;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(Color.BLACK);
        letterHeight = paint.getFontSpacing();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = letterHeight + letterSpacing;
        float y = getPaddingTop() + step / 2 - (paint.ascent() + paint.descent()) / 2;
        for (int i = 0; i < letters.length(); i++) {
            paint.setFakeBoldText(i == touchIndex);
            canvas.drawText(letters.substring(i, i + 1), getWidth() / 2f, y + i * step, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float step = letterHeight + letterSpacing;
        if (letters.isEmpty() || step <= 0) return false;
        int index = (int) ((event.getY() - getPaddingTop()) / step);
        index = Math.max(0, Math.min(letters.length() - 1, index));
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            lastTouchIndex = touchIndex;
        } else if (index != touchIndex) {
            touchIndex = index;
            if (letterListener != null) letterListener.onLetterSelected(letters.substring(index, index + 1));
        }
        invalidate();
        return true;
    }
}
