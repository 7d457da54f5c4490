package com.model.s.widget.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.model.s10.launcher.R;
import com.weather.widget.CartonWeather2x2;

public class CardWeatherClockCalendar1 extends CartonWeather2x2 {
    public int iconSize;

    public CardWeatherClockCalendar1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResourcesID() {
        return R.layout.card_weather_clock_calendar_3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View icon = findViewById(R.id.weather_icon);
        if (iconSize > 0 && icon != null) {
            icon.getLayoutParams().width = iconSize;
            icon.getLayoutParams().height = iconSize;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static final int DEFAULT_STYLE = 0;
}
