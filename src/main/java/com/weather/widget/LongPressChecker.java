/*
 * Pairs a view with a flag recording whether a long press happened.
 */
package com.weather.widget;

import android.view.View;

public class LongPressChecker {
    public final View view;
    public boolean longPressPerformed;

    public LongPressChecker(View view) {
        this.view = view;
    }
}
