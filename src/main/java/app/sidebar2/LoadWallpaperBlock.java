/*
 * Weather block for the sidebar: a vertical column of city, large temperature, condition icon, and
 * the state with the day's high and low, in white text. A tap opens the weather screen.
 * bindWeather fills the block from a WeatherCondition, and a positive contentHeight forces an
 * exact height.
 */
package app.sidebar2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.model.s10.launcher.R;
import com.weather.widget.WeatherCondition;
import com.weather.widget.WidgetWeatherActivity;

public class LoadWallpaperBlock extends LinearLayout {
    public int contentHeight;
    public final TextView cityView;
    public final TextView temperatureView;
    public final ImageView iconView;
    public final TextView stateView;

    public LoadWallpaperBlock(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        cityView = new TextView(context);
        cityView.setTextColor(-1);
        temperatureView = new TextView(context);
        temperatureView.setTextColor(-1);
        temperatureView.setTextSize(40);
        iconView = new ImageView(context);
        stateView = new TextView(context);
        stateView.setTextColor(-1);
        addView(cityView);
        addView(temperatureView);
        // The icon is a square twice the padding, 32 dp per side.
        addView(iconView, pad * 2, pad * 2);
        addView(stateView);
        setOnClickListener(v -> WidgetWeatherActivity.start(getContext()));
    }

    public void bindWeather(WeatherCondition condition, Drawable icon) {
        // With no condition, the block asks for a location and shows -- as the temperature.
        if (condition == null) {
            cityView.setText(R.string.weather_set_location);
            temperatureView.setText("--");
            stateView.setText("");
        } else {
            cityView.setText(condition.city);
            temperatureView.setText(condition.temperature + "°");
            // State Sunny with high 25 and low 14 reads Sunny  H:25° L:14°.
            stateView.setText(condition.state + "  H:" + condition.high + "° L:" + condition.low + "°");
        }
        // The icon is set in both branches, so passing null clears the previous one.
        iconView.setImageDrawable(icon);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (contentHeight > 0) heightMeasureSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
