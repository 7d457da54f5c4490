/*
 * Builds a launcher widget that wraps one weather or clock view in the base widget's container and
 * forces both into a square. The constructor picks the inner view from launcher build flags.
 * onMeasure derives a side length from the cell span and measures the container and the inner view
 * at exactly that size. Before measuring, a card-style inner view gets the device profile's icon
 * size so its own layout can match the launcher icons.
 */
package app.weather.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.model.s.launcher.CellLayout;
import com.model.s.launcher.DeviceProfile;
import com.model.s.launcher.LauncherAppState;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.util.MainThreadInitializedObject;
import com.model.s.widget.OSBasicWidget;
import com.model.s.widget.weather.CardWeatherClockCalendar1;
import com.weather.widget.CardWeatherClockCalendar;
import com.weather.widget.CartonWeather2x2;
import com.weather.widget.CartonWeather2x2_2;

public final class CartonWeatherWidget extends OSBasicWidget {

    /**
     * Inner view added to mWidgetContainer. On OS14 builds it is a theme-aware clock-calendar
     * card; on all other builds it is a CartonWeather2x2_2.
     */
    public final CartonWeather2x2 weatherView;

    public CartonWeatherWidget(Context context) {
        super(context, null);

        // Both container colors are transparent, so only the inner view's own drawing shows.
        mWidgetContainer.primaryColor = Color.TRANSPARENT;
        mWidgetContainer.secondaryColor = Color.TRANSPARENT;
        if(Utilities.IS_OS14_LAUNCHER){
            // The same context is passed as the inflation context and the theme context, so the
            // card's layout follows this context's theme setting.
            weatherView = new ThemedWeatherClockCalendar(context, context);
        }else if(Utilities.IS_IOS_LAUNCHER){
            weatherView = new CartonWeather2x2_2(context, null);
        }else{
            weatherView = new CartonWeather2x2_2(context, null);
        }
        mWidgetContainer.addView(weatherView);
    }

    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        ViewGroup.LayoutParams containerLayoutParams = mWidgetContainer.getLayoutParams();
        // Fallback size is the smaller side of the container's params. It is kept only when
        // neither span branch below applies.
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
                    // A null parent ends the walk early. lp then holds the last params read, which
                    // count below only if they are CellLayout params.
                    break;
                }
                lp = viewGroup.getLayoutParams();
            }
        }

        // Spans known to the widget take precedence. Example: container height 400 with vertical
        // span 2 gives 400 / 2 * 2 = 400. Width spec 420 with horizontal span 2 gives 420, less
        // the 20 px by which the spec exceeds the container width of 400, so the side is 400.
        // Division happens before doubling, so a height of 401 also gives 400.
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

        View weatherView = this.weatherView;
        MainThreadInitializedObject<LauncherAppState> appState = LauncherAppState.INSTANCE;
        // The icon size is set before the measure calls below so the card lays out with it.
        if(weatherView instanceof CardWeatherClockCalendar){
            DeviceProfile deviceProfile = com.ironsource.adapters.ironsource.AppHelpers.deviceProfile(appState);
            ((CardWeatherClockCalendar)weatherView).iconSize = deviceProfile.iconSizePx;
        }else if(weatherView instanceof CardWeatherClockCalendar1){
            DeviceProfile deviceProfile = com.ironsource.adapters.ironsource.AppHelpers.deviceProfile(appState);
            ((CardWeatherClockCalendar1)weatherView).iconSize = deviceProfile.iconSizePx;
        }

        // Both specs are EXACTLY with the same size, so the container and the inner view always
        // come out square.
        mWidgetContainer.measure(MeasureSpec.makeMeasureSpec(minSize,MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(minSize,MeasureSpec.EXACTLY));

        View weather = this.weatherView;
        weather.measure(MeasureSpec.makeMeasureSpec(minSize,MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(minSize,MeasureSpec.EXACTLY));
    }
}
