/*
 * Abstract binding that exposes 25 views as final fields set once by its constructor. These are
 * sixteen ImageViews named as dial, hour, minute and second for four clocks, four ConstraintLayout
 * containers, four offset TextViews and a parent ConstraintLayout. Each group is numbered 1 to 4,
 * and the constructor reports zero observable fields to ViewDataBinding.
 */
package com.model.s.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ClockWidgetIos4x2Binding extends ViewDataBinding {

    /**
     * Assigned 0 exactly once, in the static block below.
     */
    public static final int layoutId;

    @NonNull
    public final ImageView clockDial1;

    @NonNull
    public final ImageView clockDial2;

    @NonNull
    public final ImageView clockDial3;

    @NonNull
    public final ImageView clockDial4;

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

    @NonNull
    public final ConstraintLayout iosClockContainer1;

    @NonNull
    public final ConstraintLayout iosClockContainer2;

    @NonNull
    public final ConstraintLayout iosClockContainer3;

    @NonNull
    public final ConstraintLayout iosClockContainer4;

    @NonNull
    public final TextView iosClockOffsetTv1;

    @NonNull
    public final TextView iosClockOffsetTv2;

    @NonNull
    public final TextView iosClockOffsetTv3;

    @NonNull
    public final TextView iosClockOffsetTv4;

    /**
     * Receives slot 0 from the subclass, so it is the same view as the root passed to
     * ViewDataBinding.
     */
    @NonNull
    public final ConstraintLayout iosClockParent;

    static
    {
        layoutId = 0;
    }

    /**
     * Takes the 25 views in field-declaration order: four of each ImageView group, then the
     * containers, the offset TextViews and the parent. Many neighbouring parameters share a type,
     * so a caller that swaps two still compiles and binds the wrong view; keep this order in step
     * with the subclass.
     */
    public ClockWidgetIos4x2Binding(Object obj, View view, ImageView clockDial1, ImageView clockDial2, ImageView clockDial3, ImageView clockDial4, ImageView clockHour1, ImageView clockHour2, ImageView clockHour3, ImageView clockHour4, ImageView clockMinute1, ImageView clockMinute2, ImageView clockMinute3, ImageView clockMinute4, ImageView clockSecond1, ImageView clockSecond2, ImageView clockSecond3, ImageView clockSecond4, ConstraintLayout iosClockContainer1, ConstraintLayout iosClockContainer2, ConstraintLayout iosClockContainer3, ConstraintLayout iosClockContainer4, TextView iosClockOffsetTv1, TextView iosClockOffsetTv2, TextView iosClockOffsetTv3, TextView iosClockOffsetTv4, ConstraintLayout iosClockParent) {
        super(obj, view, 0);
        this.clockDial1 = clockDial1;
        this.clockDial2 = clockDial2;
        this.clockDial3 = clockDial3;
        this.clockDial4 = clockDial4;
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
        this.iosClockOffsetTv1 = iosClockOffsetTv1;
        this.iosClockOffsetTv2 = iosClockOffsetTv2;
        this.iosClockOffsetTv3 = iosClockOffsetTv3;
        this.iosClockOffsetTv4 = iosClockOffsetTv4;
        this.iosClockParent = iosClockParent;
    }
}
