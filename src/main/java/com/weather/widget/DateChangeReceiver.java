/*
 * Broadcast receiver shared by several owners. kind selects both the action and the type target is
 * cast to: a SearchBarWidget for 5, a Launcher for 6 and 7. Any other kind does nothing.
 */
package com.weather.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.model.s.launcher.Launcher;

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
        if (kind == 6) {
            // A style was picked for a placed search bar: the bar of that id takes it.
            long id = intent.getIntExtra("appWidgetId", -1);
            ((Launcher) target).getWorkspace().mapOverItems(false, (info, view, parent) -> {
                if (info.id == id && view instanceof SearchBarWidget) ((SearchBarWidget) view).refreshStyle();
                // Returns true only for the item whose id matched.
                return info.id == id;
            });
        }
        if (kind == 7) {
            // The weather screen stored a new forecast: every weather widget on the desktop shows it.
            ((Launcher) target).getWorkspace().mapOverItems(false, (info, view, parent) -> {
                tellWeather(view);
                return false;
            });
        }
    }

    private static void tellWeather(View view) {
        // Depth-first walk that stops at the first WeatherUpdateListener on each branch, so
        // listeners nested inside one are not reached. onUpdated gets null, which CartonWeather2x2
        // handles by rereading stored data.
        if (view instanceof WeatherUpdateListener) {
            ((WeatherUpdateListener) view).onUpdated(null);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tellWeather(((ViewGroup) view).getChildAt(i));
        }
    }
}
