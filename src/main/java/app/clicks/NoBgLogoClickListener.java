package app.clicks;

import android.content.Intent;
import android.view.View;

import com.weather.widget.WidgetWeatherActivity;

public final class NoBgLogoClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NoBgLogoClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 11 || kind == 20) {
            View widget = (View) target;
            widget.getContext().startActivity(new Intent(widget.getContext(), WidgetWeatherActivity.class));
        }
    }
}
