/*
 * Thin static factories for animators: one returns a fresh empty AnimatorSet, the other builds an
 * ObjectAnimator that drives the given property holders on one target view.
 */
package com.model.s.launcher;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class LauncherAnimUtils {
    public static AnimatorSet createAnimatorSet() {
        return new AnimatorSet();
    }

    public static ObjectAnimator ofPropertyValuesHolder(View target, PropertyValuesHolder... values) {
        return ObjectAnimator.ofPropertyValuesHolder(target, values);
    }
}
