/*
 * A five-day forecast widget built on WeatherWidgetBase with the 4x4 layout. initViews gathers one
 * row of views per day in display order. updateForecast fills row i from forecast entry i,
 * converts temperatures to Celsius when useCelsius is set, and picks each day's icon from the
 * entry's condition code. The latest non-null forecast is kept, so a later call with null redraws
 * it.
 */
package app.weather.widgets;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.model.s10.launcher.R;
import com.weather.widget.DailyForecast;
import com.weather.widget.WeatherCondition;
import com.weather.widget.WeatherForecast;
import com.weather.widget.WidgetWeatherActivity;

import java.util.ArrayList;

public final class WeeklyWeatherWidget extends WeatherWidgetBase {
    /**
     * Rows in screen order, one per day; null until initViews runs.
     */
    public ArrayList<WeekDayViews> dayViews;
    /**
     * The last non-null forecast received.
     */
    public WeatherForecast weatherReport;

    public WeeklyWeatherWidget(Context context) {
        super(context);
        // Runs right after base construction so the rows are filled at once.
        onUpdated(null);
    }

    @Override
    public final void initViews() {
        super.initViews();
        // Rows are built in order 1 to 5, so each list index is the forecast index used in
        // updateForecast.
        dayViews = new ArrayList<WeekDayViews>();
        WeekDayViews day1 = new WeekDayViews(
                (TextView) this.findViewById(R.id.week_1_tv),
                (TextView) this.findViewById(R.id.week_1_low_tv),
                (TextView) this.findViewById(R.id.week_1_high_tv),
                (ImageView) this.findViewById(R.id.week_1_iv)
        );
        dayViews.add(day1);
        WeekDayViews day2 = new WeekDayViews(
                (TextView) this.findViewById(R.id.week_2_tv),
                (TextView) this.findViewById(R.id.week_2_low_tv),
                (TextView) this.findViewById(R.id.week_2_high_tv),
                (ImageView) this.findViewById(R.id.week_2_iv)
        );
        dayViews.add(day2);
        WeekDayViews day3 = new WeekDayViews(
                (TextView) this.findViewById(R.id.week_3_tv),
                (TextView) this.findViewById(R.id.week_3_low_tv),
                (TextView) this.findViewById(R.id.week_3_high_tv),
                (ImageView) this.findViewById(R.id.week_3_iv)
        );
        dayViews.add(day3);
        WeekDayViews day4 = new WeekDayViews(
                (TextView) this.findViewById(R.id.week_4_tv),
                (TextView) this.findViewById(R.id.week_4_low_tv),
                (TextView) this.findViewById(R.id.week_4_high_tv),
                (ImageView) this.findViewById(R.id.week_4_iv)
        );
        dayViews.add(day4);
        WeekDayViews day5 = new WeekDayViews(
                (TextView) this.findViewById(R.id.week_5_tv),
                (TextView) this.findViewById(R.id.week_5_low_tv),
                (TextView) this.findViewById(R.id.week_5_high_tv),
                (ImageView) this.findViewById(R.id.week_5_iv)
        );
        dayViews.add(day5);
    }

    @Override
    public final void selectLayout() {
        // The week_* views looked up in initViews come from this layout.
        layoutResId = R.layout.weather_ios_widget_layout_4x4;
    }

    @Override
    public final void updateForecast(WeatherForecast forecast, WeatherCondition current) {
        super.updateForecast(forecast, current);
        try{
            // A null forecast keeps the previous report.
            if(forecast!= null)
                weatherReport = forecast;
            if(dayViews == null)
                return;
            // With fewer than five daily entries, every row is left unchanged.
            if(weatherReport.forecasts==null || weatherReport.forecasts.size() < 5)
                return;

            int[] iconIds = WeatherForecast.getIconResIds();

            for (int i =0;i< weatherReport.forecasts.size(); i++) {
                DailyForecast forecast1 = weatherReport.forecasts.get(i);
                // Only the first dayViews.size() entries are shown, which is five here.
                if(i >= dayViews.size())
                    break;
                WeekDayViews dayViews1 = dayViews.get(i);

                dayViews1.dayView.setText(forecast1.day);
                // Stored values are shown as Fahrenheit unless useCelsius is set, in which case
                // they pass through toCelsius. A low of 60 reads "60°F" in the first case.
                if(useCelsius){
                    dayViews1.lowView.setText(WidgetWeatherActivity.toCelsius(forecast1.low) + "°C");
                    dayViews1.highView.setText(WidgetWeatherActivity.toCelsius(forecast1.high) + "°C");
                }else{
                    dayViews1.lowView.setText(forecast1.low + "°F");
                    dayViews1.highView.setText(forecast1.high + "°F");
                }

                // A code outside the icon table's range leaves the row's previous icon. A
                // non-numeric code throws, and the catch below prints the error while rows already
                // written stay as they are.
                int code  = Integer.parseInt(forecast1.code);
                if(code >= 0 && code < iconIds.length) {
                    dayViews1.iconView.setImageResource(iconIds[code]);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.yahoo_weather);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        mWidgetContainer.getLayoutParams();
    }
}
