package com.weather.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import search.widget.SearchBarWidget;

public final class DateChangeReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public DateChangeReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 5) ((SearchBarWidget) target).updateDateText();
    }
}
