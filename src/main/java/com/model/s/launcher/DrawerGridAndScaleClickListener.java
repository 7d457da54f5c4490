/*
 * Preference click listener with two modes. Mode 0 opens the landscape grid dialog. Any other mode
 * opens the icon scale dialog. Its IconScaleSeekBar gets a 0 to 100 range, a position taken from
 * the stored scale for the current orientation, and a usable limit set by the desktop grid's
 * shape; a label shows the percent. Moves of the bar go to an IconScaleSeekBarListener, and
 * confirm goes to a FingerprintYesClickListener.
 */
package com.model.s.launcher;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

final class DrawerGridAndScaleClickListener implements Preference.OnPreferenceClickListener {
    final ABCDrawerPrefActivity activity;
    public final int mode;
    public DrawerGridAndScaleClickListener(ABCDrawerPrefActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch(mode){
            case 0:
                ABCDrawerPrefActivity.showLandscapeGridDialog(activity, activity);
                return false;
            default:
            {
                // Fetched first so that the confirm listener can be built with it.
                final Preference scalePref = ABCDrawerPrefActivity.getIconScalePref(activity);
                // The chain shows the dialog and goes straight to its decor view, because the bar
                // and the label exist only once the dialog is shown.
                View decorView = new MaterialAlertDialogBuilder(activity)
                        .setTitle(R.string.pref_icon_scale_title)
                        .setView(R.layout.pref_seekbar_drawericonsize_percent)
                        .setPositiveButton(R.string.confirm, new FingerprintYesClickListener(activity, scalePref, activity))
                        .setNegativeButton(R.string.cancel, null)
                        .show().getWindow().getDecorView();

                IconScaleSeekBar seekBar = (IconScaleSeekBar)decorView.findViewById(R.id.drawerIconSizeseekBar);
                // The bar runs from 0 to 100, so each of the eight steps is 12 units.
                seekBar.setMax(100);
                Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.seekbar_nine_background);
                seekBar.setProgressDrawable(drawable);
                // Orientation is read from the application context's configuration, and the scale
                // times 100 is truncated, not rounded.
                int mValue = (int)(100.0f * ((LauncherApplication.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ? SettingData.getDrawerIconScaleLand(activity) : SettingData.getDrawerIconScalePort(activity)));
                // Integer division makes 100 / 8 = 12, so eight steps cover only 96 and the last 4
                // units are reached only through the snap to the top. Below 70% the step count is
                // 0, because (mValue - 60) / 10 truncates toward zero.
                int mPIxelDivide = seekBar.getMax() / 8;
                // Example: a stored scale of 90% gives (90-60)/10 = 3 steps, and 3 * 12 = 36, which
                // the label and the summary read as 90% again.
                int mCurrentPixel = (mValue - 60) / 10 * mPIxelDivide;
                // Positions within half a step of either end snap to that end.
                if (mCurrentPixel <= mPIxelDivide / 2) {
                    mCurrentPixel = 0;
                } else if (mCurrentPixel > seekBar.getMax() - mPIxelDivide / 2) {
                    // From 140% upward the computed value is 96 or more, which passes 94 and is
                    // raised to 100.
                    mCurrentPixel = seekBar.getMax();
                }
                seekBar.setProgress(mCurrentPixel);
                int mRow = SettingData.getDesktopGridRow(activity.getApplicationContext());
                // Only desktops with more than 5 rows limit the usable part of the bar. Two or
                // more extra rows allow 160, one extra row allows 100, and otherwise the limit is
                // 80.
                if (mRow > 5) {
                    int mColumn = SettingData.getDesktopGridColumn(activity.getApplicationContext());
                    // Example: 7 rows and 5 columns give 2, so n is 160; 6 rows and 6 columns give
                    // 0, and more columns than rows give a negative, both of which end at 80.
                    int difference = mRow - mColumn;
                    // The usable part of the bar depends on how many more rows than columns the desktop has
                    int n = 100;
                    if (difference >= 2) {
                        n = 160;
                    } else if (difference != 1) {
                        n = 80;
                    }
                    seekBar.setProgressAvailable(n);
                }
                ((TextView)decorView.findViewById(R.id.drawerIconSizetextView)).setText(mValue + "%");
                // Attached after setProgress, so the starting position is not reported; it is
                // given the decor view that holds both the bar and the label.
                seekBar.setOnSeekBarChangeListener(new IconScaleSeekBarListener(activity, decorView));
                return false;
            }
        }
    }
}
