package app.clicks;

import android.content.Intent;
import android.view.View;

import com.welrovan.select.activities.ChoseAppsActivity;

public final class BrightnessClickListener implements View.OnClickListener {
    public final Object config;
    public final int action;

    public BrightnessClickListener(Object config, int action) {
        this.config = config;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 4) {
            ChoseAppsActivity activity = (ChoseAppsActivity) config;
            activity.setResult(-1, new Intent().putParcelableArrayListExtra("extra_selected_apps", activity.selectedApps)
                    .putExtra("extra_click_position", activity.clickPosition));
            activity.finish();
        }
    }
}
