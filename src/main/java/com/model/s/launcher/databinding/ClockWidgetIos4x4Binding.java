/*
 * Abstract binding that exposes sixteen views as final fields: hour, minute and second ImageViews
 * numbered 1 to 4, and four FrameLayout containers. The constructor only stores each reference and
 * reports zero observable fields to ViewDataBinding, so a subclass must supply the mapped views.
 * Unlike ClockWidgetIos4x2Binding, it has no dial views, offset TextViews, parent field or
 * layoutId.
 */
package com.model.s.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ClockWidgetIos4x4Binding extends ViewDataBinding {

    @NonNull
    public final ImageView clockHour1;

    @NonNull
    public final ImageView clockHour2;

    @NonNull
    public final ImageView clockHour3;

    @NonNull
    public final ImageView clockHour4;

    @NonNull
    public final ImageView clockMinute1;

    @NonNull
    public final ImageView clockMinute2;

    @NonNull
    public final ImageView clockMinute3;

    @NonNull
    public final ImageView clockMinute4;

    @NonNull
    public final ImageView clockSecond1;

    @NonNull
    public final ImageView clockSecond2;

    @NonNull
    public final ImageView clockSecond3;

    @NonNull
    public final ImageView clockSecond4;

    /**
     * The containers are FrameLayouts here, whereas ClockWidgetIos4x2Binding uses
     * ConstraintLayouts.
     */
    @NonNull
    public final FrameLayout iosClockContainer1;

    @NonNull
    public final FrameLayout iosClockContainer2;

    @NonNull
    public final FrameLayout iosClockContainer3;

    @NonNull
    public final FrameLayout iosClockContainer4;

    /**
     * Takes the sixteen views in field order: hours 1 to 4, then minutes, then seconds, then the
     * containers. The twelve ImageView parameters share a type, so a swapped argument still
     * compiles and binds the wrong view.
     */
    public ClockWidgetIos4x4Binding(Object obj, View view, ImageView clockHour1, ImageView clockHour2, ImageView clockHour3, ImageView clockHour4, ImageView clockMinute1, ImageView clockMinute2, ImageView clockMinute3, ImageView clockMinute4, ImageView clockSecond1, ImageView clockSecond2, ImageView clockSecond3, ImageView clockSecond4, FrameLayout iosClockContainer1, FrameLayout iosClockContainer2, FrameLayout iosClockContainer3, FrameLayout iosClockContainer4) {
        super(obj, view, 0);
        this.clockHour1 = clockHour1;
        this.clockHour2 = clockHour2;
        this.clockHour3 = clockHour3;
        this.clockHour4 = clockHour4;
        this.clockMinute1 = clockMinute1;
        this.clockMinute2 = clockMinute2;
        this.clockMinute3 = clockMinute3;
        this.clockMinute4 = clockMinute4;
        this.clockSecond1 = clockSecond1;
        this.clockSecond2 = clockSecond2;
        this.clockSecond3 = clockSecond3;
        this.clockSecond4 = clockSecond4;
        this.iosClockContainer1 = iosClockContainer1;
        this.iosClockContainer2 = iosClockContainer2;
        this.iosClockContainer3 = iosClockContainer3;
        this.iosClockContainer4 = iosClockContainer4;
    }
}
