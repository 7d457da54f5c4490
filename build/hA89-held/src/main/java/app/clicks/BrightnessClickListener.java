package app.clicks;

import android.content.Intent;
import android.view.View;

import app.widget.SwitchIosWidget;
import com.welrovan.select.activities.ChoseAppsActivity;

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
        } else if (kind == 4) {
            ChoseAppsActivity activity = (ChoseAppsActivity) config;
            activity.setResult(-1, new Intent().putParcelableArrayListExtra("extra_selected_apps", activity.selectedApps)
                    .putExtra("extra_click_position", activity.clickPosition));
            activity.finish();
        }
    }
}
