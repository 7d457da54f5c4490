/*
 * Provides an overshoot easing curve. With TENSION 1.3 it rises from 0 at t = 0, goes above 1 for
 * t above about 0.43 and comes back to exactly 1 at t = 1.
 */
package com.model.s.launcher;

import android.view.animation.Interpolator;

public class SmoothPagedView {
    public static class OvershootInterpolator implements Interpolator {
        private static final float TENSION = 1.3f;

        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * ((TENSION + 1) * t + TENSION) + 1.0f;
        }
    }
}
