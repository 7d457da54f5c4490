/*
 * Holds two view references for a calendar layout, a ConstraintLayout as calendarContent and a
 * RecyclerView as calendarRv, each set once by the constructor; the 0 passed to the parent means
 * no observable fields are tracked.
 */
package com.model.s.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CustomCalendarLayoutBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public CustomCalendarLayoutBinding(Object bindingComponent, View root
        , ConstraintLayout calendarContent, RecyclerView calendarRv
    ) {
        super(bindingComponent, root, 0);
        this.calendarContent = calendarContent;
        this.calendarRv = calendarRv;
    }

    @NonNull
    public final ConstraintLayout calendarContent;
    @NonNull
    public final RecyclerView calendarRv;

}
