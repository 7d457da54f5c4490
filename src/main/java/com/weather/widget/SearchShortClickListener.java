package com.weather.widget;

import android.content.Context;
import android.view.View;

import search.widget.SearchBarWidget;

public final class SearchShortClickListener implements View.OnClickListener {
    public final Object target;
    public final Context context;
    public final int kind;

    public SearchShortClickListener(Object target, Context context, int kind) {
        this.target = target;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) SearchBarWidget.openSearch((SearchBarWidget) target, context);
    }
}
