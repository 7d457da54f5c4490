/*
 * Lets the user pick the desktop's rows and columns in a two-picker dialog. On confirm it saves
 * both, updates the live device profile and shows the choice as the summary. onBindDialogView
 * seeds the pickers each time the dialog opens and onDialogClosed reads them back, so the pickers
 * must be bound before the dialog closes.
 */
package com.model.s.launcher.setting.sub;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.model.s.launcher.DeviceProfile;
import com.model.s.launcher.LauncherAppState;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

/** The desktop grid row: its dialog picks rows and columns (3 to 10), stored for the desktop's pages. */
public class DesktopGridPreference extends DialogPreference {
    private NumberPicker mRows;
    private NumberPicker mColumns;

    public DesktopGridPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDialogLayoutResource(R.layout.two_number_picker_preference_layout);
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        ((TextView) view.findViewById(R.id.title1)).setText(R.string.row);
        ((TextView) view.findViewById(R.id.title2)).setText(R.string.column);
        mRows = view.findViewById(R.id.picker1);
        mColumns = view.findViewById(R.id.picker2);
        for (NumberPicker picker : new NumberPicker[]{mRows, mColumns}) {
            picker.setMinValue(3);
            picker.setMaxValue(10);
        }
        // Seeds the pickers from stored settings each time the dialog opens, so a cancelled change
        // does not carry over.
        mRows.setValue(SettingData.getDesktopGridRow(getContext()));
        mColumns.setValue(SettingData.getDesktopGridColumn(getContext()));
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        // Cancelling or dismissing leaves storage, the profile and the summary untouched.
        if (!positiveResult) return;
        // Both values go into one edit, so they are written together.
        getSharedPreferences().edit().putInt("pref_desktop_grid_row", mRows.getValue())
                .putInt("pref_desktop_grid_column", mColumns.getValue()).apply();
        DeviceProfile grid = LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile();
        grid.numRows = mRows.getValue();
        grid.numColumns = mColumns.getValue();
        // Cell height follows the new row count; for example, 1800 px available over 5 rows gives
        // 360 px per cell. The column count changes no size here.
        grid.cellHeightPx = (int) (grid.availableHeightPx / grid.numRows);
        // The summary puts rows first, for example "5 x 4".
        setSummary(mRows.getValue() + " x " + mColumns.getValue());
    }
}
