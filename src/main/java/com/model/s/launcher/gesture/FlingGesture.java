/*
 * Turns a stream of touch events into one fling direction when the finger lifts. Every event must
 * be passed to ForwardTouchEvent. The velocity tracker is made on the first event, cleared on each
 * new touch down, and released on ACTION_UP.
 */
package com.model.s.launcher.gesture;

import android.view.MotionEvent;
import android.view.VelocityTracker;

public class FlingGesture {
    public interface FlingListener {
        void OnFling(int direction);
    }

    private static final int MIN_VELOCITY = 500;
    private FlingListener mListener;
    private VelocityTracker mVelocityTracker;

    public void setListener(FlingListener listener) {
        mListener = listener;
    }

    public void ForwardTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && mVelocityTracker != null) mVelocityTracker.clear();
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // Velocity is in pixels per second, compared with MIN_VELOCITY of 500.
            mVelocityTracker.computeCurrentVelocity(1000);
            float vx = mVelocityTracker.getXVelocity();
            float vy = mVelocityTracker.getYVelocity();
            int direction = 0;
            // Sets 1 or 2 for a leftward or rightward horizontal fling and 3 or 4 for an upward or
            // downward vertical one. For example, vx = -800 and vy = 300 gives 1. vx = 200 and vy
            // = -400 gives 0, because the vertical speed is the larger but not above 500, so no
            // callback runs.
            if (Math.abs(vx) > Math.abs(vy) && Math.abs(vx) > MIN_VELOCITY) direction = vx < 0 ? 1 : 2;
            else if (Math.abs(vy) > MIN_VELOCITY) direction = vy < 0 ? 3 : 4;
            if (direction != 0 && mListener != null) mListener.OnFling(direction);
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
