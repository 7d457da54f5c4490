/*
 * Shows the current time in the user's 12- or 24-hour format and refreshes it from system time
 * broadcasts only while the view is attached to a window.
 */
package com.model.s.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Date;

public class DigitalClock extends TextView {
    private final BroadcastReceiver mTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateTime();
        }
    };

    public DigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateTime();
    }

    private void updateTime() {
        setText(DateFormat.getTimeFormat(getContext()).format(new Date()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // ACTION_TIME_TICK arrives once a minute; the other two actions catch manual clock and
        // time-zone changes between ticks.
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        getContext().registerReceiver(mTimeReceiver, filter);
        // Ticks missed while the view was detached are made up here, since no broadcast arrived
        // during that time.
        updateTime();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This pairs with the register call in onAttachedToWindow; unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        getContext().unregisterReceiver(mTimeReceiver);
    }
}
