/*
 * Variant of CardWeatherClockCalendar that inflates card_weather_clock_calendar_3 instead of the
 * parent's layout; everything else comes from the parent.
 */
package com.model.s.widget.weather;

import android.content.Context;
import android.util.AttributeSet;

import com.model.s10.launcher.R;
import com.weather.widget.CardWeatherClockCalendar;

public class CardWeatherClockCalendar1 extends CardWeatherClockCalendar {
    public CardWeatherClockCalendar1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResourcesID() {
        return R.layout.card_weather_clock_calendar_3;
    }

    public static final int DEFAULT_STYLE = 0;
}
