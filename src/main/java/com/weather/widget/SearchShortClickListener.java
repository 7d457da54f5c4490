package com.weather.widget;

import android.content.Context;

public final class SearchShortClickListener {
    public final Object target;
    public final Context context;
    public final int kind;

    public SearchShortClickListener(Object target, Context context, int kind) {
        this.target = target;
        this.context = context;
        this.kind = kind;
    }
}
