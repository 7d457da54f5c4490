/*
 * CartonWeather2x2 variant with its own layout and an optional fixed square size for the weather
 * icon.
 */
package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.model.s10.launcher.R;

public class CardWeatherClockCalendar extends CartonWeather2x2 {
    public int iconSize;

    public CardWeatherClockCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResourcesID() {
        return R.layout.card_weather_clock_calendar_1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View icon = findViewById(R.id.weather_icon);
        // iconSize 0 keeps the layout's own size. The null check covers measuring before the first
        // attach, when the layout is not yet inflated. Writing the params before super.onMeasure
        // lets the new size apply in this same pass.
        if (iconSize > 0 && icon != null) {
            icon.getLayoutParams().width = iconSize;
            icon.getLayoutParams().height = iconSize;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
