/*
 * Shows the current weather (location, temperature, high/low range, condition text and icon)
 * inside the widget container, and refills those views from stored weather data whenever onUpdated
 * runs. onMeasure first sizes the container to a square with the same span rule as the carton
 * widget. It then shrinks each text in 2 px steps until it fits a fixed share of the container
 * height. Finally it reduces the content's top and bottom padding when the measured pieces leave
 * less room than that padding takes.
 */
package app.weather.widgets;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.clicks.NoBgLogoClickListener;

import com.model.s.launcher.CellLayout;
import com.model.s.launcher.Launcher;
import com.model.s.widget.OSBasicWidget;
import com.model.s10.launcher.R;
import com.weather.widget.WeatherCondition;
import com.weather.widget.WeatherUpdateListener;
import com.weather.widget.WidgetWeatherActivity;

public final class CurrentWeatherWidget extends OSBasicWidget implements WeatherUpdateListener {
    public final ViewGroup containerView;
    public final AppCompatTextView temperatureView;
    public final TextView locationView;
    public final ImageView locationIconView;
    public final TextView stateView;
    public final TextView rangeView;
    public final ImageView iconView;

    public CurrentWeatherWidget(Context context) {
        super(context, null);
        // Inflated with attachToRoot true, so the layout becomes a child of mWidgetContainer and
        // the findViewById calls below can reach its views.
        LayoutInflater.from(mLauncher).inflate(R.layout.weather_ios_widget_layout, this.mWidgetContainer, true);

        // Fixed opaque primary and secondary colors for the container, unlike the transparent ones
        // of the carton widget.
        this.mWidgetContainer.primaryColor = 0xff2e88bf;
        this.mWidgetContainer.secondaryColor = 0xff63a8ca;

        locationView = (TextView)this.findViewById(R.id.weather_location);
        locationIconView = (ImageView)this.findViewById(R.id.weather_location_iv);
        temperatureView = (AppCompatTextView)this.findViewById(R.id.temperature);
        rangeView = (TextView)this.findViewById(R.id.temperature_range);
        stateView = (TextView)this.findViewById(R.id.weather_state);
        iconView = (ImageView)this.findViewById(R.id.weather_icon);
        containerView = (ViewGroup) this.findViewById(R.id.weather_widget_container);
        mWidgetContainer.setOnClickListener(new NoBgLogoClickListener(this, 20));
        // This call must follow the lookups above, because onUpdated writes to those fields; its
        // argument is ignored there.
        onUpdated(null);
    }

    /**
     * Static accessor for the launcher held by a given widget.
     */
    public static Launcher getLauncher(CurrentWeatherWidget widget) {
        return widget.mLauncher;
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        ViewGroup.LayoutParams containerLayoutParams = mWidgetContainer.getLayoutParams();
        int minSize = Math.min(containerLayoutParams.width, containerLayoutParams.height );

        // Walk up the parents (at most 6) looking for the cell layout params.
        ViewGroup.LayoutParams lp = getLayoutParams();
        View viewGroup = this;
        for(int i = 0 ; i < 6 ;i++){
            if(lp instanceof CellLayout.LayoutParams){
                break;
            }else {
                viewGroup = (ViewGroup) viewGroup.getParent();
                if(viewGroup == null){
                    break;
                }
                lp = viewGroup.getLayoutParams();
            }
        }

        // Example: height 400 with vertical span 2, and width spec 420 against a container width
        // of 400 with horizontal span 2, gives min(400, 420 - 20) = 400.
        if(mCellHSpan > 0 && mCellVSpan > 0) {
            int minHSize = containerLayoutParams.height / mCellVSpan * 2;
            int minVSize = MeasureSpec.getSize(widthSpec) / mCellHSpan * 2;
            minSize = Math.min(minHSize, minVSize - (MeasureSpec.getSize(widthSpec) - containerLayoutParams.width));
        }else if(lp instanceof CellLayout.LayoutParams){
            CellLayout.LayoutParams clp = (CellLayout.LayoutParams)lp;
            int minHSize = containerLayoutParams.height / clp.cellVSpan * 2;
            int minVSize = containerLayoutParams.width / clp.cellHSpan * 2;
            minSize = Math.min(minHSize, minVSize);
        }

        mWidgetContainer.measure(MeasureSpec.makeMeasureSpec(minSize,MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(minSize,MeasureSpec.EXACTLY));


        TextView stateView = this.stateView;
        TextView locationView = this.locationView;
        int height = containerLayoutParams.height;
        // The start size 14 is in scale-independent units, since setTextSize(float) uses SP. The
        // shrink steps below work in pixels through getTextSize.
        int desiredTextSize = 14;
        locationView.setTextSize(desiredTextSize);
        int maxTextHeight = 0;
        // Shrink each text until it fits its share of the container height.
        while (true) {
            // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the text's natural
            // height at its current size.
            locationView.measure(0, 0);
            maxTextHeight = locationView.getMeasuredHeight();

            double textHeight = maxTextHeight;
            // The limit is 12% of the container height: at height 400 the line may be 48 px tall,
            // so a 56 px line drops 2 px and is measured again. The 2 px floor ends the loop even
            // if the text never fits. The int cast truncates, so 41.5 px becomes 39.
            if(height * 0.12 < textHeight && locationView.getTextSize() > 2){
                locationView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (locationView.getTextSize() - 2));
            }else {
                break;
            }
        }

        // The icon's row and the icon itself are measured to the final location text height,
        // giving a square icon level with the text.
        ImageView locationIconView = this.locationIconView;

        ((View) locationIconView.getParent())
                .measure(0, MeasureSpec.makeMeasureSpec(maxTextHeight, MeasureSpec.EXACTLY));
        locationIconView.measure(
                MeasureSpec.makeMeasureSpec(maxTextHeight, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(maxTextHeight, MeasureSpec.EXACTLY));

        TextView temperatureView = this.temperatureView;
        // Temperature starts at 43 sp and may take up to 28.8% of the height, about 115 px at
        // height 400.
        temperatureView.setTextSize(43);

        int temperatureHeight = 0;
        while (true) {
            temperatureView.measure(0, 0);
            temperatureHeight = temperatureView.getMeasuredHeight();

            double textHeight = temperatureHeight;
            if(height * 0.288 < textHeight && temperatureView.getTextSize() > 2){
                temperatureView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (temperatureView.getTextSize() - 2));
            }else {
                break;
            }
        }

        ImageView iconView = this.iconView;
        // Reads the icon height left by its last measure pass; this method does not measure the
        // icon.
        int iconVGap = iconView.getMeasuredHeight();



        TextView rangeView = this.rangeView;
        // Range text starts at 13 sp and may take up to 11.5% of the height.
        rangeView.setTextSize(13);
        int rangeTextHeight = 0;
        while (true) {
            rangeView.measure(0, 0);
            rangeTextHeight = rangeView.getMeasuredHeight();

            double textHeight = rangeTextHeight ;
            if(height * 0.115 < textHeight && rangeView.getTextSize() > 2){
                rangeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (rangeView.getTextSize() - 2));
            }else {
                break;
            }
        }

        float rangeTextSize = rangeView.getTextSize();

        // The condition line copies the range's final pixel size instead of running its own loop,
        // so the two lines always match.
        stateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rangeTextSize);
        stateView.measure(0, 0);
        int stateTextHeight = stateView.getMeasuredHeight();

        ViewGroup containerView = this.containerView;

        int vertiPadding = containerView.getPaddingTop() + containerView.getPaddingBottom();

        // Room left after the five measured pieces, taken from the square side rather than the
        // container height.
        int restHeight = minSize - maxTextHeight - temperatureHeight
                - iconVGap - rangeTextHeight - stateTextHeight;

        // Padding is only ever reduced here. Example: side 400 with pieces 40 + 110 + 60 + 44 + 44
        // = 298 leaves 102. With 120 px of current vertical padding, top and bottom each become
        // 51, and left and right padding are kept.
        if(restHeight < vertiPadding){
            int hPadding = containerView.getPaddingLeft();
            restHeight = restHeight / 2;
            containerView.setPadding( hPadding, restHeight,
                    containerView.getPaddingRight(), restHeight);
        }
    }

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.yahoo_weather);
    }

    @Override
    public final void onUpdated(WeatherCondition weatherCondition) {
        // The argument is not used. The condition is always reloaded from the weather data stored
        // for this context.
        WeatherCondition weather = WidgetWeatherActivity.getWeatherCondition(WidgetWeatherActivity.getWeatherData(getContext()), null);
        TextView locationView = this.locationView;
        TextView temperatureView = this.temperatureView;
        TextView rangeView = this.rangeView;
        TextView stateView = this.stateView;
        ImageView iconView = this.iconView;

        if(weather != null) {
            locationView.setText(weather.locationName);
            try {
                // Any exception while resolving or setting the icon falls back to the
                // unknown-weather drawable.
                int iconId = weather.getIconResId();
                iconView.setImageResource(iconId);
            }catch (Exception e){
                iconView.setImageResource(R.drawable.weather_unknow);
            }
            temperatureView.setText(weather.temperature);
            // A high of 75 and a low of 60 show as "H:75 L:60".
            rangeView.setText("H:" + weather.high + " L:" + weather.low);
            stateView.setText(weather.state);
        }else{
            // Without data, the location line shows a prompt and the other texts are cleared. The
            // icon keeps whatever image it already had.
            locationView.setText(getResources().getString(R.string.click_to_set_location));
            temperatureView.setText("");
            rangeView.setText("");
            stateView.setText("");
        }
    }

}
