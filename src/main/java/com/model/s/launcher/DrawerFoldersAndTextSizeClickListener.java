/*
 * Preference click listener with two modes. Mode 0 opens the app chooser for drawer folder apps,
 * with its title taken from resources. Any other mode shows a text size dialog and places its seek
 * bar from the stored drawer text size. Later moves of the bar go to a SixteenStepSeekBarListener,
 * and the confirm press goes to a TextSizeConfirmListener.
 */
package com.model.s.launcher;

import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import java.util.ArrayList;

final class DrawerFoldersAndTextSizeClickListener implements Preference.OnPreferenceClickListener {
    final ABCDrawerPrefActivity activity;
    public final int mode;
    public DrawerFoldersAndTextSizeClickListener(ABCDrawerPrefActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (mode) {
            case 0:
                // Mode 0 opens the app chooser with an empty preselection. The result comes back
                // to the activity's result handler.
                ABCChoseAppsActivity.startActivityForComponentNameResult(activity, new ArrayList(), activity.getString(R.string.select_drawer_folder_apps_title));
                // Returning false reports the click as not handled, so the preference's own
                // default click handling still runs.
                return false;
            default:
            {
                int fontSizeGrid = ABCDrawerPrefActivity.DEFAULT_ZERO;
                MaterialAlertDialogBuilder mBuilder = new MaterialAlertDialogBuilder(activity);
                mBuilder.setTitle(R.string.pref_desktop_text_size_title)
                        .setView(R.layout.pref_seekbar_drawericonsize)
                        .setPositiveButton(R.string.confirm, new TextSizeConfirmListener(0, activity, activity))
                        .setNegativeButton(R.string.cancel, null);
                // The dialog must be shown before the lookup below, because its content views are
                // created only when it is shown.
                AlertDialog dialog = mBuilder.show();
                View mDecorView = dialog.getWindow().getDecorView();
                final SeekBar mSeekbar = mDecorView.findViewById(R.id.drawerIconSizeseekBar);

                Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.seekbar_nine_background);
                mSeekbar.setProgressDrawable(drawable);

                // Scaling by 100 and then casting truncates toward zero, so a fractional percent
                // is dropped rather than rounded.
                int mValue = ((int) (SettingData.getDrawerTextSize(activity) * 100));
                int percent = mValue;

                // Map the text size onto one of eight steps of the bar; above 140 the raw value is kept
                if (percent <= 60) {
                    // Sizes of 60 percent or less, zero and negatives included, put the thumb at
                    // the start.
                    percent = 0;
                } else if ((percent > 60) && (percent <= 70)) {
                    percent = mSeekbar.getMax() / 8;
                } else if ((percent > 70) && (percent <= 80)) {
                    percent = mSeekbar.getMax() * 2 / 8;
                } else if ((percent > 80) && (percent <= 90)) {
                    percent = mSeekbar.getMax() * 3 / 8;
                } else if ((percent > 90) && (percent <= 100)) {
                    percent = mSeekbar.getMax() * 4 / 8;
                } else if ((percent > 100) && (percent <= 110)) {
                    // Example: a percent of 105 falls in (100, 110] and gets max * 5 / 8; with a
                    // max of 100 that is 500 / 8 = 62, because the multiply runs before the
                    // divide.
                    percent = mSeekbar.getMax() * 5 / 8;
                } else if ((percent > 110) && (percent <= 120)) {
                    percent = mSeekbar.getMax() * 6 / 8;
                } else if ((percent > 120) && (percent <= 130)) {
                    percent = mSeekbar.getMax() * 7 / 8;
                } else if ((percent > 130) && (percent <= 140)) {
                    // A size above 140 leaves the raw percent as the progress, which can be beyond
                    // the bar's max.
                    percent = mSeekbar.getMax();
                }

                // ProgressBar clamps progress into its min-to-max range, so a raw percent above
                // 140 still shows at the end of the bar.
                mSeekbar.setProgress(percent);
                // The listener is set after setProgress, so the initial placement is not reported
                // to it.
                mSeekbar.setOnSeekBarChangeListener(new SixteenStepSeekBarListener(activity, 1));
                return false;
            }
        }
    }
}
