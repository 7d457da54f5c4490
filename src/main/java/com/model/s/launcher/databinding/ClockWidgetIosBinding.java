/*
 * Holds the four image views clockDial, clockHour, clockMinute and clockSecond, each set once by
 * the constructor and exposed as a final field; the 0 passed to the parent means no observable
 * fields are tracked.
 */
package com.model.s.launcher.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ClockWidgetIosBinding extends ViewDataBinding {

    public ClockWidgetIosBinding(Object bindingComponent, View root
        , ImageView clockDial, ImageView clockHour, ImageView clockMinute, ImageView clockSecond
    ) {
        super(bindingComponent, root, 0);
        this.clockDial = clockDial;
        this.clockHour = clockHour;
        this.clockMinute = clockMinute;
        this.clockSecond = clockSecond;
    }

    @NonNull
    public final ImageView clockDial;
    @NonNull
    public final ImageView clockHour;
    @NonNull
    public final ImageView clockMinute;
    @NonNull
    public final ImageView clockSecond;

}
