package actions;

import android.view.View;

import com.model.s.widget.SamsungWeatherClockView;

public final class AdaptWallpaperClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public AdaptWallpaperClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 15) {
            ((SamsungWeatherClockView) target).refreshWeather();
        }
    }
}
