/*
 * Broadcast receiver shared by several owners. kind picks how target is cast and refreshed, so
 * target must be the type that kind expects or onReceive throws ClassCastException; other kinds
 * are ignored.
 */
package com.weather.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.switches.AirplaneRotationSwitch;

import com.model.s.widget.clock.ClockView;

public final class ClockActionReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public ClockActionReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 2: {
                AirplaneRotationSwitch sw = (AirplaneRotationSwitch) target;
                // The switch state indexes iconResIds to pick the icon; a null icon skips the
                // update.
                if (sw.icon != null) sw.icon.setImageResource(sw.iconResIds[sw.getState()]);
                break;
            }
            case 4: {
                // A clock theme was picked: the clock runs its time-update task again, which
                // redraws its face from the stored theme.
                ClockView clock = (ClockView) target;
                // Removing first leaves a single pending copy of the task in the queue.
                clock.handler.removeCallbacks(clock.timeUpdateTask);
                clock.handler.post(clock.timeUpdateTask);
                break;
            }
            default:
                break;
        }
    }
}
