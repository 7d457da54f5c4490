/*
 * Data-binding base for a weather panel. It holds a background image, a no-location text, and an
 * info group with location, icon, temperature, range and description. It also holds a forecast
 * group of six slots. Each slot is a label, an icon and a temperature, numbered 1 to 6. The
 * constructor assigns every view once, in field order.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolboxWeatherBinding extends ViewDataBinding {
    public final ImageView weatherBg;
    public final TextView noLocationView;
    public final LinearLayout weatherInfoGroup;
    public final TextView locationTv;
    public final ImageView weatherIcon;
    public final TextView tempTv;
    public final TextView tempRangeTv;
    public final TextView weatherDescTv;
    /**
     * The forecast slots that follow repeat the same triple in order: label TextView, icon
     * ImageView, temperature TextView.
     */
    public final LinearLayout forecastGroup;
    public final TextView dailyHour1Tv;
    public final ImageView dailyHour1Iv;
    public final TextView dailyHour1Temp;
    public final TextView dailyHour2Tv;
    public final ImageView dailyHour2Iv;
    public final TextView dailyHour2Temp;
    public final TextView dailyHour3Tv;
    public final ImageView dailyHour3Iv;
    public final TextView dailyHour3Temp;
    public final TextView dailyHour4Tv;
    public final ImageView dailyHour4Iv;
    public final TextView dailyHour4Temp;
    public final TextView dailyHour5Tv;
    public final ImageView dailyHour5Iv;
    public final TextView dailyHour5Temp;
    public final TextView dailyHour6Tv;
    public final ImageView dailyHour6Iv;
    public final TextView dailyHour6Temp;

    /**
     * Callers must pass the views in field order. Swapping two arguments of the same type, such as
     * two TextViews, still compiles but binds the wrong view.
     */
    public ToolboxWeatherBinding(Object bindingComponent, View root, ImageView weatherBg, TextView noLocationView, LinearLayout weatherInfoGroup, TextView locationTv, ImageView weatherIcon, TextView tempTv, TextView tempRangeTv, TextView weatherDescTv, LinearLayout forecastGroup, TextView dailyHour1Tv, ImageView dailyHour1Iv, TextView dailyHour1Temp, TextView dailyHour2Tv, ImageView dailyHour2Iv, TextView dailyHour2Temp, TextView dailyHour3Tv, ImageView dailyHour3Iv, TextView dailyHour3Temp, TextView dailyHour4Tv, ImageView dailyHour4Iv, TextView dailyHour4Temp, TextView dailyHour5Tv, ImageView dailyHour5Iv, TextView dailyHour5Temp, TextView dailyHour6Tv, ImageView dailyHour6Iv, TextView dailyHour6Temp) {
        // A local field count of 0 means no observed variables, so this binding only carries view
        // references.
        super(bindingComponent, root, 0);
        this.weatherBg = weatherBg;
        this.noLocationView = noLocationView;
        this.weatherInfoGroup = weatherInfoGroup;
        this.locationTv = locationTv;
        this.weatherIcon = weatherIcon;
        this.tempTv = tempTv;
        this.tempRangeTv = tempRangeTv;
        this.weatherDescTv = weatherDescTv;
        this.forecastGroup = forecastGroup;
        // Slot 1's label, icon and temperature; slots 2 to 6 follow the same pattern.
        this.dailyHour1Tv = dailyHour1Tv;
        this.dailyHour1Iv = dailyHour1Iv;
        this.dailyHour1Temp = dailyHour1Temp;
        this.dailyHour2Tv = dailyHour2Tv;
        this.dailyHour2Iv = dailyHour2Iv;
        this.dailyHour2Temp = dailyHour2Temp;
        this.dailyHour3Tv = dailyHour3Tv;
        this.dailyHour3Iv = dailyHour3Iv;
        this.dailyHour3Temp = dailyHour3Temp;
        this.dailyHour4Tv = dailyHour4Tv;
        this.dailyHour4Iv = dailyHour4Iv;
        this.dailyHour4Temp = dailyHour4Temp;
        this.dailyHour5Tv = dailyHour5Tv;
        this.dailyHour5Iv = dailyHour5Iv;
        this.dailyHour5Temp = dailyHour5Temp;
        this.dailyHour6Tv = dailyHour6Tv;
        this.dailyHour6Iv = dailyHour6Iv;
        this.dailyHour6Temp = dailyHour6Temp;
    }
}
