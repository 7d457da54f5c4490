/*
 * Click listener whose kind picks the action on the config object. Kind 7 flips the switch
 * widget's brightness toggle. Kind 4 returns the chosen apps and the clicked position from the app
 * chooser as an OK result, then closes it. Kind 10 opens a sort dialog for live wallpapers,
 * listing three sort types with the activity's current one.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s10.launcher.R;
import com.welrovan.theme.store.LiveWallpaperActivity;

import app.widget.SwitchIosWidget;
import com.welrovan.select.activities.ChoseAppsActivity;
import app.theme.wallpaper.SortItemClickListener;
import app.theme.wallpaper.SortOptionAdapter;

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
            // -1 is Activity.RESULT_OK; the result must be set before finish for the caller to
            // receive it.
            activity.setResult(-1, new Intent().putParcelableArrayListExtra("extra_selected_apps", activity.selectedApps)
                    .putExtra("extra_click_position", activity.clickPosition));
            activity.finish();
        } else if (kind == 10) {
            LiveWallpaperActivity activity = (LiveWallpaperActivity) config;
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.Lib_M3_Light_Dialog);
            // The same array goes to both the adapter and the item listener, so a list position
            // maps to the same sort value in both.
            int[] sortTypes = {0, 1, 2};
            ListView listView = new ListView(activity);
            listView.setAdapter(new SortOptionAdapter(builder, sortTypes, LiveWallpaperActivity.getSortType(activity),
                    activity.getResources().getStringArray(R.array.live_wallpaper_sort_array)));
            AlertDialog dialog = builder.setTitle(R.string.theme_sort).setView(listView).show();
            // The listener is attached after show because it takes the dialog that show returns.
            listView.setOnItemClickListener(new SortItemClickListener(activity, sortTypes, dialog));
        }
    }
}
