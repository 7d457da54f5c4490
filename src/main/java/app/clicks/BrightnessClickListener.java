package app.clicks;

import android.view.View;

import app.widget.SwitchIosWidget;

public class BrightnessClickListener implements View.OnClickListener {
    public final Object config;
    public final int kind;

    public BrightnessClickListener(Object config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            ((SwitchIosWidget) config).mBrightnessToggle.toggle();
        }
    }
}
