/*
 * Runnable in which only kind 3 does anything: it resolves a weather condition's icon from the
 * flip widget's context on whatever thread runs it. It then posts the condition and icon to the
 * main thread for the wallpaper block to bind.
 */
package com.ironsource;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.weather.widget.WeatherCondition;

import app.sidebar2.FlipWidget;
import app.sidebar2.LoadWallpaperBlock;

public final class WeatherIconLoader implements Runnable {
    public final Object host;
    public final int kind;
    public final Object data;
    public final Object target;

    public WeatherIconLoader(Object host, int kind, Object data, Object target) {
        this.host = host;
        this.kind = kind;
        this.data = data;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 3) {
            FlipWidget widget = (FlipWidget) host;
            WeatherCondition condition = (WeatherCondition) data;
            LoadWallpaperBlock block = (LoadWallpaperBlock) target;
            Drawable icon = null;
            // Any failure loading the drawable leaves icon null, so bindWeather still runs with a
            // null icon rather than being skipped.
            try {
                icon = widget.getContext().getDrawable(condition.getIconResId());
            } catch (Exception e) {
            }
            // Copied into an effectively final local so the lambda can capture it.
            Drawable weatherIcon = icon;
            new Handler(Looper.getMainLooper()).post(() -> block.bindWeather(condition, weatherIcon));
        }
    }
}
