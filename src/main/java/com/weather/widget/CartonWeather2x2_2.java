/*
 * CartonWeather2x2 variant that only swaps in the carton_weather_2x2_2 layout; behaviour is
 * otherwise the parent's.
 */
package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.model.s10.launcher.R;

public class CartonWeather2x2_2 extends CartonWeather2x2 {
    public CartonWeather2x2_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResourcesID() {
        return R.layout.carton_weather_2x2_2;
    }
}
