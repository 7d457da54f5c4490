/*
 * Handles a click in the live wallpaper sort dialog for either the activity or the fragment,
 * depending on which constructor built it. Both paths map the clicked row to a sort value and
 * store it under "live_wallpaper_sort" in "store_pref_file". They then re-sort the owner's
 * wallpaper list with that value and dismiss the dialog.
 */
package app.theme.wallpaper;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.welrovan.theme.store.LiveWallpaperActivity;

import prefs.PreferenceHelper;
import theme.ui.LiveWallpaperFragment;

public final class SortItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * kind 0 means target is a LiveWallpaperActivity and kind 1 means a LiveWallpaperFragment;
     * onItemClick casts target to match, so kind and target must come from the same constructor.
     */
    public final int kind;
    public final Object target;
    /**
     * Sort values indexed by dialog row, so every clickable position must be within this array's
     * length.
     */
    public final int[] values;
    public final AlertDialog dialog;

    public SortItemClickListener(LiveWallpaperActivity activity, int[] values, AlertDialog dialog) {
        this.kind = 0;
        this.target = activity;
        this.values = values;
        this.dialog = dialog;
    }

    public SortItemClickListener(int[] values, LiveWallpaperFragment fragment, AlertDialog dialog) {
        this.kind = 1;
        this.values = values;
        this.target = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView view, View v, int position, long id) {
        AppCompatDialog dialog = this.dialog;
        Object target = this.target;
        int[] values = this.values;
        switch (this.kind) {
            case 0:
                // The row position indexes values directly, so the dialog must list rows in the
                // same order as values; for example, values {3, 5} and a click on row 1 stores and
                // sorts by 5.
                int sortValue = values[position];
                int activityState = LiveWallpaperActivity.state;
                LiveWallpaperActivity activity = (LiveWallpaperActivity) target;
                PreferenceHelper helper = PreferenceHelper.getInstance(activity);
                helper.putInt(sortValue, "store_pref_file", "live_wallpaper_sort");
                helper.apply();
                LiveWallpaperActivity.sortWallpapers(activity, activity.wallpaperItems, sortValue);
                dialog.dismiss();
                break;
            // Covers kind 1; requireContext throws if the fragment is no longer attached when the
            // click arrives.
            default:
                int sortValue2 = values[position];
                LiveWallpaperFragment fragment = (LiveWallpaperFragment) target;
                Context context = fragment.requireContext();
                int activityState2 = LiveWallpaperActivity.state;
                PreferenceHelper helper2 = PreferenceHelper.getInstance(context);
                helper2.putInt(sortValue2, "store_pref_file", "live_wallpaper_sort");
                helper2.apply();
                LiveWallpaperFragment.sortWallpapers(fragment, fragment.wallpaperItems, sortValue2);
                dialog.dismiss();
                break;
        }
    }

}
